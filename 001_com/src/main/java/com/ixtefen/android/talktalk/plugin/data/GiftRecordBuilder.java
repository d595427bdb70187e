/*
 * Collects the fields of a gift record and creates a GiftRecord from them in build; each setter
 * returns the builder for chaining. setGift also copies the gift's id, so gift and id stay
 * consistent.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.support.annotation.NonNull;

import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;

public final class GiftRecordBuilder {

  private boolean highlighted = false;
  private int count;
  private GiftInfo gift;
  private int giftId;
  private Participant sender;
  private int senderId;
  private int rank;
  protected BubbleInfo bubble;
  protected BadgeInfo badge;

  /**
   * The sender must be non-null; its id, name and level feed the record's base message.
   */
  public GiftRecordBuilder(@NonNull Participant user) {
    senderId = user.userId;
    sender = user;
  }

  /**
   * setGiftId runs after setGift and setCount, so a flower record is already marked read when
   * build returns; without setGift the id stays 0.
   */
  public final GiftRecord build() {
    GiftRecord record = new GiftRecord(sender, (byte) 0);
    record.setHighlighted(highlighted);
    record.setCount(count);
    record.setGift(gift);
    record.setGiftId(giftId);
    record.setRank(rank);
    record.setBadge(badge);
    record.setBubble(bubble);
    return record;
  }

  public final GiftRecordBuilder setGift(GiftInfo gift) {
    this.gift = gift;
    giftId = gift.giftId;
    return this;
  }

  public final GiftRecordBuilder setCount(int count) {
    this.count = count;
    return this;
  }

  public final GiftRecordBuilder setRank(int rank) {
    this.rank = rank;
    return this;
  }

  public final GiftRecordBuilder setBubble(BubbleInfo bubble) {
    this.bubble = bubble;
    return this;
  }

  public final GiftRecordBuilder setBadge(BadgeInfo badge) {
    this.badge = badge;
    return this;
  }
}
