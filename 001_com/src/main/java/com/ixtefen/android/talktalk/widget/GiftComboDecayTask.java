/*
 * Decays the combo progress bar in small steps: every 15 ms it adds 0.375 until it reaches 100,
 * then resets the combo and posts a GiftComboResetEvent.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

final class GiftComboDecayTask implements Runnable {
  final TTGiftCombo combo;

  GiftComboDecayTask(TTGiftCombo combo) {
    this.combo = combo;
  }

  @Override
  public final void run() {
    // From 0 this takes 267 steps, roughly 4 seconds.
    combo.progress += 0.375f;
    combo.progressBar.setProgress(combo.progress);
    if (combo.progress >= 100) {
      combo.reset();
      EventBus2.post(new Event2("GiftComboResetEvent"));
    } else {
      combo.handler.postDelayed(combo.decayTask, 15L);
    }
  }
}
