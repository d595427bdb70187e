/*
 * Tracks gift-count missions: for each gift kind x in the event, giftCounts[x] accumulates
 * received counts and missionIndexes[x] advances past every mission whose TargetCount[x] it meets.
 * minProgress is the lowest index over all kinds, and the missions are finished when it reaches
 * the mission count. isActive follows the timer window.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.ixtefen.android.talktalk.protocol.GiftCountEvent;

import java.util.List;

public final class MissionTracker {

  private TimeWindow timer;
  private List<Integer> missionIndexes;
  private int minProgress;
  private List<Integer> giftCounts;
  private GiftCountEvent event;

  public final void applyGift(GiftRecord gift) {
    for (int x = 0; x < event.GiftCountList.size(); x++) {
      GiftCountEvent.GiftCount mission = event.GiftCountList.get(x);
      if (gift.getGiftId() == mission.GiftId) {
        int newCount = giftCounts.get(x) + gift.getCount();
        giftCounts.set(x, newCount);
        int idx = missionIndexes.get(x);
        // With targets 5 then 10 for this kind, a count of 7 stops at index 1 and a count of 12
        // reaches 2.
        while (idx < event.MissionList.size()) {
          if (giftCounts.get(x) < event.MissionList.get(idx).TargetCount.get(x)) {
            break;
          }
          idx++;
        }
        missionIndexes.set(x, idx);
        for (int y = 0; y < missionIndexes.size(); y++) {
          if (y == 0 || minProgress > missionIndexes.get(y)) {
            minProgress = missionIndexes.get(y);
          }
        }
      }
    }
  }

  public final boolean isActive() {
    return timer.isInWindow();
  }

  public final boolean isFinished() {
    // An empty mission list never counts as finished.
    return event.MissionList.size() == 0 ? false : minProgress == event.MissionList.size();
  }
}
