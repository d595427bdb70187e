/*
 * Drives hold-to-talk recording from touches on the voice button. A press without microphone
 * permission only requests it. Otherwise it starts recording and, if that succeeds, shows the
 * recording label, sets FLAG_SECURE on the window and marks the view as recording. While
 * recording, each move marks the recording active or cancelable depending on whether the finger is
 * within the button bounds widened by dragThreshold. Releasing inside stops and keeps the note;
 * releasing outside cancels it and shows a toast. Later events read the view's isRecordingVoice
 * flag as shared state.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zalsabex.R;

final class VoiceRecordTouchListener implements View.OnTouchListener {
  final BTChatView chatView;
  /**
   * Set from startVoiceRecord on press and cleared on release or cancel; the branches below test
   * chatView.isRecordingVoice instead.
   */
  private boolean isRecording;

  VoiceRecordTouchListener(BTChatView view) {
    this.chatView = view;
    this.isRecording = false;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The button's window position is refreshed on every event because the bounds tests below
    // subtract it.
    chatView.voiceNoteHoldButton.getLocationInWindow(chatView.location);

    com.veltenex.log.Logger.debug(("BBChatView=> Action recieved :" + event.getAction()));
    int action = event.getActionMasked();
    int voiceButtonWidth = chatView.voiceNoteHoldButton.getWidth();
    int voiceButtonHeight = chatView.voiceNoteHoldButton.getHeight();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        if (!com.veltenex.permission.PermissionUtil.hasPermissions(com.veltenex.permission.PermissionUtil.microphonePermissions)) {
          Activity activity = null;
          activity = chatView.m_context.get();
          String hint = com.veltenex.permission.PermissionUtil.microphoneHint;
          com.veltenex.permission.PermissionUtil.requestPermissions(activity, com.veltenex.permission.PermissionUtil.microphonePermissions);
          // The press is consumed without starting a recording, so recording needs a new press
          // after permission is granted.
          return true;
        }

        chatView.voiceNoteHoldButton.setSelected(true);
        isRecording = chatView.startVoiceRecord();
        if (isRecording) {
          chatView.voiceNoteHoldButton.setText(chatView.getResources().getString(R.string.bt_recording));
          // FLAG_SECURE is set only when startVoiceRecord reports that recording actually started.
          chatView.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                  WindowManager.LayoutParams.FLAG_SECURE);
          chatView.isRecordingVoice = true;
        }

        return true;
      case MotionEvent.ACTION_UP:
        break;
      case MotionEvent.ACTION_POINTER_UP: {
        // extract the index of the pointer that left the touch sensor
        int pointerIndex = event.getActionIndex();
        // Only the first pointer lifting ends the gesture, as ACTION_UP does; when any other
        // pointer lifts, the event is consumed and ignored.
        if (pointerIndex == 0) {
          break;
        } else {
          return true;
        }
      }
      case MotionEvent.ACTION_MOVE:
        if (chatView.isRecordingVoice) {
          com.veltenex.log.Logger.debug("Action Move", "");

          int xUpMove = Math.round(event.getX()) - chatView.location[0];
          int yUpMove = Math.round(event.getY()) - chatView.location[1];
          com.veltenex.log.Logger.debug("identify width: %d  height: %d  xUpMove: %d  yUpMove:%d  view: %s posX : %d posY: %d", voiceButtonWidth, voiceButtonHeight, xUpMove, yUpMove, v, chatView.location[0], chatView.location[1]);
          // Bounds example: with dragThreshold 20 and a 100 by 60 button, x offsets from -20 to
          // 120 and y offsets from -20 to 80 count as inside.
          if (xUpMove >= -chatView.dragThreshold && xUpMove <= voiceButtonWidth + chatView.dragThreshold && yUpMove >= -chatView.dragThreshold && yUpMove <= voiceButtonHeight + chatView.dragThreshold) {
            chatView.markRecordingActive();
          } else {
            chatView.markRecordingCancelable();
          }
          return true;
        }
        return true;
      // Cancel always discards the recording and, unlike a release outside the bounds, shows no
      // toast.
      case MotionEvent.ACTION_CANCEL:
        isRecording = false;
        chatView.voiceNoteHoldButton.setSelected(false);
        if (chatView.isRecordingVoice) {
          chatView.isRecordingVoice = false;
          chatView.cancelVoiceRecord();
          chatView.voiceNoteHoldButton.setText(chatView.getResources().getString(R.string.bt_hold_to_talk));
        }
        return true;
      default:
        com.veltenex.log.Logger.debug("action %d", action);
        return true;
    }
    // reached for ACTION_UP and for the first pointer going up
    com.veltenex.log.Logger.debug("Action Up");
    isRecording = false;
    chatView.voiceNoteHoldButton.setSelected(false);
    // With no active recording, a release only clears the button's selected state.
    if (chatView.isRecordingVoice) {
      chatView.isRecordingVoice = false;
      int xUpMove = Math.round(event.getX()) - chatView.location[0];
      int yUpMove = Math.round(event.getY()) - chatView.location[1];
      com.veltenex.log.Logger.debug("identify %d %d %d %d %s", voiceButtonWidth, voiceButtonHeight, xUpMove, yUpMove, v);
      // The same widened rectangle as in ACTION_MOVE decides whether the note is kept or
      // cancelled.
      if (xUpMove >= -chatView.dragThreshold && xUpMove <= voiceButtonWidth + chatView.dragThreshold && yUpMove >= -chatView.dragThreshold && yUpMove <= voiceButtonHeight + chatView.dragThreshold) {
        chatView.stopVoiceRecord();
      } else {
        chatView.cancelVoiceRecord();
        com.veltenex.manager.core.ToastManager.showToastRes(R.string.hud_voice_cancelled);
      }
      chatView.voiceNoteHoldButton.setText(chatView.getResources().getString(R.string.bt_hold_to_talk));
    }
    return true;
  }
}
