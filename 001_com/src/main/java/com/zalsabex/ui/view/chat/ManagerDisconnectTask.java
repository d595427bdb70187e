/*
 * Starts the voice note recorder when run; the chat view field is not used.
 */
package com.zalsabex.ui.view.chat;

final class ManagerDisconnectTask implements Runnable {
  final BTChatView chatView;

  ManagerDisconnectTask(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run() {
    com.veltenex.voice.VoiceNoteRecorder.getInstance().startRecording();
  }
}
