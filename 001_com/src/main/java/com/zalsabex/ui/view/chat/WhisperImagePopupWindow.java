/*
 * Full-screen popup on a black background that shows a whisper image or GIF from whisperData. For
 * timed data it sets the timer count and registers both the timer view and itself with
 * WhisperTimerManager under the session key, so that expiry dismisses the popup. For untimed data
 * it clears the timer instead. It registers itself through setDismissListener, and its onAction
 * removes both timer registrations.
 */
package com.zalsabex.ui.view.chat;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.veltenex.WhisperTimerCallback;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.ui.base.ActionCallback;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.ui.control.BBImageBrowserImageView;
import com.veltenex.ui.control.BBWhisperTimerView;

final class WhisperImagePopupWindow extends BBBasePopupWindow implements WhisperTimerCallback, ActionCallback {
  final BTChatView chatView;
  BBImageBrowserImageView imageView;
  BBWhisperTimerView timerView;
  /**
   * Must be set before showAtLocation, which reads it without a null check.
   */
  com.veltenex.data.WhisperImageData whisperData;

  public WhisperImagePopupWindow(BTChatView view, View contentView) {
    super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    this.chatView = view;
    this.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    imageView = (BBImageBrowserImageView) contentView.findViewById(R.id.whisperImageView);
    timerView = (BBWhisperTimerView) contentView.findViewById(R.id.whispter_timer);
    setDismissListener(this);
  }

  @Override
  public void showAtLocation(View view, int gravity, int x, int y) {
    // When the activity is no longer alive, showing is skipped entirely, so nothing is registered
    // with the timer manager.
    if (!LogoutPopupManager.isActivityAlive(view.getContext())) {
      return;
    }
    // The last argument marks the image as animated only when the type is exactly gif.
    imageView.setImage(whisperData.imagePath, whisperData.thumbPath, true, whisperData.type.equals("gif"));
    if (whisperData.timed) {
      timerView.setTimeCount(whisperData.timeCount);
      com.veltenex.manager.WhisperTimerManager.getInstance().addCallback(whisperData.sessionKey, timerView);
      com.veltenex.manager.WhisperTimerManager.getInstance().addListener(whisperData.sessionKey, this);
    } else {
      timerView.clearTimer();
    }
    super.showAtLocation(view, gravity, x, y);
  }

  @Override
  public void onTimerExpired(String sessionKey) {
    this.dismiss();
  }

  @Override
  public void onAction() {
    com.veltenex.manager.WhisperTimerManager.getInstance().removeCallback(whisperData.sessionKey, timerView);
    com.veltenex.manager.WhisperTimerManager.getInstance().removeListener(whisperData.sessionKey, this);
  }
}
