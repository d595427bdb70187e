/*
 * Stops the voice note recorder when run; the chat view field is not used.
 */
package com.zalsabex.ui.view.chat;

final class ManagerConnectTask implements Runnable {
  final BTChatView chatView;

  ManagerConnectTask(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run() {
    com.veltenex.voice.VoiceNoteRecorder.getInstance().stopRecording();
  }
}
