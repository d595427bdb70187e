/*
 * Picasso target for a large gift image. On success it builds a SuperGiftPopup, styled by gift
 * level, with the bitmap and gift count. It then posts a SuperGiftPopupShower on the stream view,
 * which shows the popup later on that view's UI thread. On failure it only logs, so no popup
 * appears. onPrepareLoad does nothing.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.service.GiftPayload;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class GiftBitmapTarget implements Target {
 final TTMobileStream stream;
 final GiftPayload gift;

 GiftBitmapTarget(TTMobileStream ttMobileStream, GiftPayload giftPayload) {
  this.stream = ttMobileStream;
  this.gift = giftPayload;
 }

 @Override
 public final void onBitmapFailed(Drawable drawable) {
  Logger.error("loading super gift image failed  ,skip the super gift popup");
 }

 @Override
 public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
  Logger.info("loading super gift image ok  ,prepare the super gift popup");
  SuperGiftPopup superGiftPopup = new SuperGiftPopup(this.stream.getContext());
  // Level 3 gets the middle light and no sun animation; every other level gets the high-level
  // light, animated.
  if (this.gift.level == 3) {
   superGiftPopup.setSunProgress(DrawableRes.bg_gift_middle_light);
   superGiftPopup.setAnimateSun(false);
  } else {
   superGiftPopup.setSunProgress(DrawableRes.bg_gift_higglevel_light);
   superGiftPopup.setAnimateSun(true);
  }
  superGiftPopup.setGiftImage(bitmap);
  superGiftPopup.setGiftNum(this.gift.count);
  // Showing is posted rather than done inline, so it runs on the view's message queue.
  this.stream.post(new SuperGiftPopupShower(this, superGiftPopup));
 }

 @Override
 public final void onPrepareLoad(Drawable drawable) {
 }
}
