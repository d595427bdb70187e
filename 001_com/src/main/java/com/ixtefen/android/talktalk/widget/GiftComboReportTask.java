/*
 * Reporter that every 500 ms posts a SEND_GIFT_COMBO_EVENT with the gifts added since the last
 * report and the current combo count, then reposts the combo's reportTask.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

final class GiftComboReportTask implements Runnable {
  final TTGiftCombo combo;

  GiftComboReportTask(TTGiftCombo combo) {
    this.combo = combo;
  }

  @Override
  public final void run() {
    // Skipped when nothing is new. For example, comboCount 7 and reportedCount 4 post gift_count 3
    // and max_combo 7, then mark 7 as reported.
    if (combo.comboCount > combo.reportedCount) {
      int count = combo.comboCount - combo.reportedCount;
      int maxCombo = combo.comboCount;
      Event2 event = new Event2("SEND_GIFT_COMBO_EVENT");
      event.put("gift_count", count);
      event.put("max_combo", maxCombo);
      EventBus2.post(event);
      combo.reportedCount = combo.comboCount;
    }
    combo.handler.postDelayed(combo.reportTask, 500L);
  }
}
