/*
 * Routes a gift to the first active handler: the mission tracker if it is active and not finished,
 * else the battle scoreboard if active, else the VsGiftCounter if its timer runs. It returns true
 * when the mission tracker or VsGiftCounter takes the gift, and false when the scoreboard does or
 * none is active.
 */
package com.ixtefen.android.talktalk.plugin.data;

public final class GiftDispatcher {

  private MissionTracker missionTracker;
  private BattleScoreboard streamHandler;
  private VsGiftCounter defaultHandler;

  public GiftDispatcher() {
    missionTracker = null;
    streamHandler = null;
    defaultHandler = null;
  }

  public final boolean dispatch(GiftRecord gift) {
    boolean isHandled = true;
    if (missionTracker == null || missionTracker.isFinished() || !missionTracker
        .isActive()) {
      if (streamHandler == null || !streamHandler.isActive()) {
        if (defaultHandler == null || !defaultHandler.isTimerActive()) {
          isHandled = false;
        } else {
          defaultHandler.accumulate(gift);
        }
      } else {
        streamHandler.addScore(gift);
        isHandled = false;
      }
    } else {
      missionTracker.applyGift(gift);
    }
    return isHandled;
  }
}
