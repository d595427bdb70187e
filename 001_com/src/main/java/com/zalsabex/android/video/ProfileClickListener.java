/*
 * Click handler that opens the follow list for the logged-in user, using LOGIN_USER_ID as the id.
 */
package com.zalsabex.android.video;

import android.content.Context;
import android.view.View;

import com.zalsabex.android.FollowListLauncher;
import com.veltenex.app.BBConstValue;

final class ProfileClickListener
  implements View.OnClickListener
{
  public static final ProfileClickListener INSTANCE = new ProfileClickListener();
  
  @Override
  public final void onClick(View paramView)
  {
    // Taking the context from the tapped view lets the single shared instance work without holding
    // a context.
    Context localContext = paramView.getContext();
    FollowListLauncher.start(localContext, BBConstValue.LOGIN_USER_ID);
  }
}
