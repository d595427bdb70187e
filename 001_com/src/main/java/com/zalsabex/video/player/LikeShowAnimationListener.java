/*
 * Chains two like-image animations: when this one starts, the image is made visible, and when it
 * ends, the animation from BTShortVideoInfoView.getLikeDisappearAnim is started on the same image.
 */
package com.zalsabex.video.player;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.zalsabex.video.VideoViewIds;

public final class LikeShowAnimationListener implements Animation.AnimationListener {
   final BTShortVideoInfoView infoView;

   LikeShowAnimationListener(BTShortVideoInfoView infoView) {
      this.infoView = infoView;
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   /**
    * Starting the follow-up from here keeps the two animations strictly in sequence on one view.
    */
   @Override
   public final void onAnimationEnd(Animation animation) {
      ((ImageView) this.infoView.findCachedView(VideoViewIds.likeView)).startAnimation(BTShortVideoInfoView.getLikeDisappearAnim(this.infoView));
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      // Visibility is set at start so the image shows for the whole run.
      ImageView likeView = (ImageView) this.infoView.findCachedView(VideoViewIds.likeView);
      likeView.setVisibility(View.VISIBLE);
   }
}
