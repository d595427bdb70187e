package com.zalsabex.features;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.VoiceNoteManager;

/**
 * Passed as the retry callback to loadVoiceNote. run only posts an UploadTask, which receives this
 * task for the queue, the id and the manager, so the work happens on a later loop pass.
 */
final class VoicePlayRetryTask
  implements Runnable
{
  final VoicePlayQueue queue;
  final String voiceId;
  final VoiceNoteManager voiceNoteManager;

  VoicePlayRetryTask(VoicePlayQueue queue, String voiceId, VoiceNoteManager voiceNoteManager)
  {
    this.queue = queue;
    this.voiceId = voiceId;
    this.voiceNoteManager = voiceNoteManager;
  }

  @Override
  public final void run()
  {
    LoopScheduler.getInstance().post(new UploadTask(this));
  }
}
