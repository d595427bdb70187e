/*
 * Binder that a bound client uses to reach the streaming service. Subclasses supply the channel,
 * follow and participant queries, while the final methods read the service's gift queue and
 * channel roster directly.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.os.Binder;
import android.util.Pair;

import com.ixtefen.android.talktalk.plugin.data.ComboMessage;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowStatus;

public abstract class ServiceBinder extends Binder {
  final StreamingBaseService service;

  public ServiceBinder(StreamingBaseService service) {
    this.service = service;
  }

  public abstract void refresh();

  public abstract ChannelWeeklyTopGuardians getWeeklyTopGuardians();

  public abstract Pair<FollowStatus, Integer> getFollowStatus();

  public abstract int getChannelId();

  public abstract int getSubChannelId();

  public abstract Participant getParticipant(int userId);

  public abstract int getSingerId();

  /**
   * This method and getPendingGift differ only in calling poll versus peek on the same shared
   * giftQueue.
   */
  public final LevelItem getNextGift() {
    return service.giftQueue.poll();
  }

  public final LevelItem getPendingGift() {
    return service.giftQueue.peek();
  }

  /**
   * Both combo setters pass the message straight to giftQueue, which decides how the primary and
   * secondary slots are used.
   */
  public final void setPrimaryCombo(ComboMessage giftRecord) {
    service.giftQueue.setPrimaryCombo(giftRecord);
  }

  public final void setSecondaryCombo(ComboMessage giftRecord) {
    service.giftQueue.setSecondaryCombo(giftRecord);
  }

  public final BadgeInfo getBadgeInfo(int userId) {
    // Before the roster exists, this method and getBubbleInfo return null instead of failing.
    if (service.channelRoster != null) {
      return service.channelRoster.getBadge(Integer.valueOf(userId));
    }
    return null;
  }

  public final BubbleInfo getBubbleInfo(int userId) {
    if (service.channelRoster != null) {
      return service.channelRoster.getBubble(Integer.valueOf(userId));
    }
    return null;
  }
}
