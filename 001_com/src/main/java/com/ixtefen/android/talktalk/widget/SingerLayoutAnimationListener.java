/*
 * When the singer layout animation ends, this moves the singer info layout to the right of the
 * singer layout with a 10 dp margin. It then starts the chained width animation on that layout and
 * hides the avatar.
 */
package com.ixtefen.android.talktalk.widget;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

final class SingerLayoutAnimationListener implements Animation.AnimationListener {
 final TTMobileStream stream;
 final WidthAnimation nextAnimation;

 SingerLayoutAnimationListener(TTMobileStream ttMobileStream, WidthAnimation widthAnimation) {
  this.stream = ttMobileStream;
  this.nextAnimation = widthAnimation;
 }

 @Override
 public final void onAnimationEnd(Animation animation) {
  RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.stream.singerInfoLayout.getLayoutParams();
  // removeRule and setMarginStart exist only from API 17. Older devices overwrite the rule and set
  // a left margin instead.
  if (Build.VERSION.SDK_INT < 17) {
   layoutParams.addRule(RelativeLayout.RIGHT_OF, -1);
   // This second addRule replaces the value just set, so the final anchor is the singer layout.
   layoutParams.addRule(RelativeLayout.RIGHT_OF, IdRes.ttSingerLayout);
   layoutParams.leftMargin = ScreenUtils.dpToPx(10);
  } else {
   layoutParams.removeRule(RelativeLayout.RIGHT_OF);
   layoutParams.addRule(RelativeLayout.RIGHT_OF, IdRes.ttSingerLayout);
   // A start margin follows layout direction, unlike the left margin used on older versions.
   layoutParams.setMarginStart(ScreenUtils.dpToPx(10));
  }
  // Reassigning the params makes the layout apply the new rule before the next animation starts.
  this.stream.singerInfoLayout.setLayoutParams(layoutParams);
  this.stream.singerInfoLayout.startAnimation(this.nextAnimation);
  this.stream.avatarView.setVisibility(View.GONE);
 }

 @Override
 public final void onAnimationRepeat(Animation animation) {
 }

 @Override
 public final void onAnimationStart(Animation animation) {
 }
}
