/*
 * Message for one gift combo, carrying its combo id, running count and stage. Its level is always
 * COMBO, whatever level is passed in. The count only grows, and close marks the combo so
 * ComboTracker starts a new one for later messages with this id.
 */
package com.ixtefen.android.talktalk.plugin.data;

public final class ComboMessage extends LevelItem {

  private int comboId;
  private int count;
  private int stage;
  private boolean closed;

  public ComboMessage(String prefix, String senderName, String avatarUrl,
      int senderId, GiftInfo gift, Level level, int comboId, int count,
      int stage, int byteLength) {
    super(prefix, senderName, avatarUrl, senderId, gift, level, byteLength);
    this.comboId = comboId;
    this.count = count;
    this.stage = stage;
    this.closed = false;
    setLevel(Level.COMBO);
  }

  public final int getComboId() {
    return comboId;
  }

  public final int getCount() {
    return count;
  }

  public final int getStage() {
    return stage;
  }

  public final void updateCount(int count) {
    // Count 5 then updateCount(3) keeps 5, while updateCount(8) gives 8.
    this.count = Math.max(this.count, count);
  }

  public final boolean isClosed() {
    return closed;
  }

  public final void close() {
    closed = true;
  }
}
