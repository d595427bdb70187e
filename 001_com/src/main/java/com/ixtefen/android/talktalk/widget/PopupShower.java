/*
 * Handles the streamer options menu. Each choice opens its own popup over the stream's anchor
 * layout: music list, DJ notification or sound effects. It then dismisses the menu. Each popup is
 * created on first use and stored on the stream for reuse.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.Gravity;

final class PopupShower implements OptionsCallback {
 final TTMobileStream stream;

 PopupShower(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void onMusicSelected() {
  if (this.stream.streamerOverlay == null) {
   this.stream.streamerOverlay = new MusicListPopupWindow(this.stream.getContext());
   // The callback is set only at creation, so a streamControl that is null then is never attached
   // later.
   if (this.stream.streamControl != null) {
    this.stream.streamerOverlay.setCallback(this.stream.streamControl);
   }
  }
  this.stream.streamerOverlay.show(this.stream.anchorLayout);
  this.stream.streamerMenu.dismiss();
 }

 @Override
 public final void onNotificationSelected() {
  if (this.stream.djPopup == null) {
   this.stream.djPopup = new DjNotificationPopup(this.stream.getContext());
  }
  this.stream.djPopup.showAtLocation(this.stream.anchorLayout, Gravity.CENTER, 0, 0);
  this.stream.streamerMenu.dismiss();
 }

 @Override
 public final void onSoundSelected() {
  if (this.stream.streamerPanel == null) {
   this.stream.streamerPanel = new SoundEffectPopup(this.stream.getContext());
   // Like the music list, the listener is wired only when the popup is first built.
   if (this.stream.streamControl != null) {
    this.stream.streamerPanel.setListener(this.stream.streamControl);
   }
  }
  this.stream.streamerPanel.showAtLocation(this.stream.anchorLayout, Gravity.BOTTOM, 0, 0);
  this.stream.streamerMenu.dismiss();
 }
}
