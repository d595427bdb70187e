/*
 * Opens a web page with a user's broadcast view history in BTWebViewActivity, titled with the
 * user's display name. The URL carries the user id and AppConfig.counter as query values, and is
 * formatted with Locale.US so the digits stay ASCII whatever the device locale.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.app.AppConfig;

import java.util.Locale;

final class ViewHistoryClickListener
  implements View.OnClickListener
{
  final ViewHistoryItem owner;
  final Context context;

  ViewHistoryClickListener(ViewHistoryItem paramViewHistoryItem, Context paramContext)
  {
    owner = paramViewHistoryItem;
    context = paramContext;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Taps are ignored when the item has no user info.
    if (owner.userInfo != null)
    {
      int userId = owner.userInfo.getUserId();
      String url = String.format(Locale.US, "http://public.chatapp.example/broadcast/history/view?serviceid=%d&userid=%d", new Object[] { Integer.valueOf(userId), AppConfig.counter });
      BTWebViewActivity.open(context, url, owner.userInfo.getDisplayName(), userId, true);
    }
  }
}
