/*
 * Animation callback that hides the info view's like image when its disappear animation ends,
 * setting it INVISIBLE so it keeps its layout space.
 */
package com.zalsabex.video.player;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.zalsabex.video.VideoViewIds;

public final class LikeHideAnimationListener implements Animation.AnimationListener {
   final BTShortVideoInfoView infoView;

   LikeHideAnimationListener(BTShortVideoInfoView infoView) {
      this.infoView = infoView;
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // Only the end event acts; the start and repeat callbacks are left empty.
      ImageView likeView = (ImageView) this.infoView.findCachedView(VideoViewIds.likeView);
      likeView.setVisibility(View.INVISIBLE);
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
