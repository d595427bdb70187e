package com.zalsabex.ui.view.chat;

import com.veltenex.voice.AudioChunk;
import com.veltenex.voice.VoiceNoteRecorder;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.DelayedTask;

/**
 * Runs 200 ms after a voice note ended: takes the recording, stores it under a new file name and
 * sends it as a voice note (file name and length).
 */
final class RecordFinishTask extends DelayedTask {
  final BTChatView chatView;

  RecordFinishTask(BTChatView view) {
    this.chatView = view;
  }

  @Override
  protected void start() {
    AudioChunk chunk = VoiceNoteRecorder.getInstance().finishRecording();
    if (chunk == null || chunk.data == null || chunk.data.length == 0) {
      return;
    }
    String fileName = "vn" + TimeUtils.nowMillis();
    try {
      FileSystemManager.getInstance().writeIfAbsent(StoragePaths.getInstance().getVoiceNotePath(fileName), chunk.data, chunk.data.length);
    } catch (Exception e) {
      Logger.exception(e);
      return;
    }
    chatView.updateMessageStatus(fileName, chunk.length);
  }
}
