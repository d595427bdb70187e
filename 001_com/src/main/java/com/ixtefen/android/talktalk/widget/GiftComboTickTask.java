/*
 * Counting animation that shows tickIndex and advances it every 100 ms up to tickLimit inclusive,
 * then calls finishCount(0).
 */
package com.ixtefen.android.talktalk.widget;

final class GiftComboTickTask implements Runnable {
  final TTGiftCombo combo;

  GiftComboTickTask(TTGiftCombo combo) {
    this.combo = combo;
  }

  @Override
  public final void run() {
    // For example, tickIndex 3 with limit 5 shows 3, 4 and 5 before finishing.
    if (combo.tickIndex <= combo.tickLimit) {
      combo.displayCount(combo.tickIndex);
      combo.tickIndex++;
      combo.handler.postDelayed(combo.tickTask, 100L);
    } else {
      combo.finishCount(0);
    }
  }
}
