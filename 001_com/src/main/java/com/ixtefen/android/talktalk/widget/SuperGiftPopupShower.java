/*
 * Runnable that shows a prepared super-gift popup on the stream's anchor layout, reaching the
 * stream through the target.
 */
package com.ixtefen.android.talktalk.widget;

final class SuperGiftPopupShower implements Runnable {
 final GiftBitmapTarget target;
 final SuperGiftPopup popup;

 SuperGiftPopupShower(GiftBitmapTarget giftBitmapTarget, SuperGiftPopup superGiftPopup) {
  this.target = giftBitmapTarget;
  this.popup = superGiftPopup;
 }

 @Override
 public final void run() {
  this.popup.show(this.target.stream.anchorLayout);
 }
}
