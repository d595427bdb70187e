package com.zalsabex.features;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;

/**
 * Runs when loading a voice note fails. It only shows a toast and does not advance the queue.
 */
final class VoicePlayFailureNotifier
  implements Runnable
{
  final VoicePlayQueue queue;

  VoicePlayFailureNotifier(VoicePlayQueue queue)
  {
    this.queue = queue;
  }

  @Override
  public final void run()
  {
    ToastManager.showToast(ResourceUtil.getString(R.string.hud_voice_note_play_failure));
  }
}
