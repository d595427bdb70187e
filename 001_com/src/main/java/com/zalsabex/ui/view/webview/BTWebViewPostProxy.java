/*
 * Invisible activity that receives share and follow requests from BTWebActionView as extras and
 * acts on "b.action". 1 puts a link object on ClipboardHelper and opens chat selection, 2 forwards
 * the link to the buzz post screen, and 3 asks its view to follow the account. It finishes at once
 * when there are no extras, and after actions 1 and 2.
 */
package com.zalsabex.ui.view.webview;

import android.os.Bundle;

import com.zalsabex.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.veltenex.log.UrlUtils;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.ui.base.BBBaseActivity;

public class BTWebViewPostProxy extends BBBaseActivity {

    BTWebViewPostProxyView postProxyView;

    private String title = "", url = "", thumb = "", caption = "";
    private int paId = -1;
    private boolean sharePublic = false;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      final Bundle extra = getIntent().getExtras();
      if (extra == null) {
         finish();
      } else {
         url = extra.getString("b.url");
         title = extra.getString("b.title");
         thumb = extra.getString("b.thumb");
         caption = extra.getString("b.cap");
         // The account id is read as an int, matching the putExtra(int) calls in BTWebActionView.
         paId = extra.getInt("b.paid");
         sharePublic = extra.getBoolean("b.type");

         // A content view is needed because action 3 runs through this view.
         postProxyView = new BTWebViewPostProxyView(this, -1, 0);
         setContentView(postProxyView);

         int action = extra.getInt("b.action");

         switch(action) {
            case 1:
               ClipboardHelper.getInstance().setLastTransferable(UrlUtils.create(title, thumb, caption, url, paId, sharePublic));
               BTChatSelectionActivity.startSelection(this);
               finish();
               break;
            case 2:
               BTBuzzPostActivity.forwardContentSharingToBuzz(this, UrlUtils.create(title, thumb, caption, url, paId, sharePublic));
               finish();
               break;
            case 3:
               // Unlike actions 1 and 2, this activity does not finish here.
               postProxyView.followAccount(paId);
               break;
         }
      }
   }
}
