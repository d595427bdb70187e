/*
 * Click handler that opens the user-info screen for the video's owner. It parses the VideoItem's
 * user id string into the int "userid" extra and starts the screen from the info view's context.
 */
package com.zalsabex.video.player;

import android.content.Intent;
import android.view.View;

final class UserProfileClickListener implements View.OnClickListener {
   final BTShortVideoInfoView infoView;
   final VideoItem video;

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent();
      intent.setAction("com.zalsabex.USER_INFO");
      intent.putExtra("userid", Integer.parseInt(this.video.getUserId()));
      this.infoView.getContext().startActivity(intent);
   }

   UserProfileClickListener(BTShortVideoInfoView infoView, VideoItem video) {
      this.infoView = infoView;
      this.video = video;
   }
}
