/*
 * Message for one gift sent by a participant, holding the gift definition, count, gift id, rank
 * and a highlight flag. It is created by GiftRecordBuilder through the package constructor, and
 * the totals multiply the gift's per-unit values by the count.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.support.annotation.NonNull;

import com.ixtefen.android.talktalk.protocol.GiftType;

public final class GiftRecord extends Message2 {

  public static int unsetId = -1;
  private String senderName;
  private GiftInfo gift;
  private int count;
  private int giftId;
  private int rank;
  private boolean highlighted;

  /**
   * The byte argument only separates this package-visible constructor from the private one.
   */
  GiftRecord(Participant user, byte unused) {
    this(user);
  }

  private GiftRecord(@NonNull Participant user) {
    super(user.userId, user.displayName, user.spendLevel);
    highlighted = false;
    senderName = user.avatarUrl;
  }

  public final int getCount() {
    return count;
  }

  /**
   * Needs setGift first; silverCost 10 and count 3 give 30.
   */
  public final int getTotalSilver() {
    return gift.silverCost * count;
  }

  public final int getTotalExp() {
    return gift.expGain * count;
  }

  public final int getGiftId() {
    return giftId;
  }

  /** Free flowers arrive a few at a time and are shown one icon each. */
  public final boolean isBatch() {
    return giftId == GiftType.GIFT_FLOWER.getValue();
  }

  public final void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  public final boolean isHighlighted() {
    return highlighted;
  }

  public final GiftInfo getGift() {
    return gift;
  }

  public final String getSenderName() {
    return senderName;
  }

  public final int getRank() {
    return rank;
  }

  public final void setRank(int rank) {
    this.rank = rank;
  }

  public final void setGift(GiftInfo gift) {
    this.gift = gift;
  }

  public final void setCount(int count) {
    this.count = count;
  }

  /**
   * Because onGiftSent adds read records to the gift count and unread ones to exp, flower records
   * always count as gifts.
   */
  public final void setGiftId(int giftId) {
    this.giftId = giftId;
    if (this.giftId == GiftType.GIFT_FLOWER.getValue()) {
      // flower gifts are marked as read right away
      markRead(true);
    }
  }
}
