/*
 * Stops the voice note recorder when run, the same action as ManagerConnectTask.
 */
package com.zalsabex.ui.view.chat;

final class ManagerReconnectTask implements Runnable {
  final BTChatView chatView;

  ManagerReconnectTask(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run() {
    com.veltenex.voice.VoiceNoteRecorder.getInstance().stopRecording();
  }
}
