/*
 * Builder for LocalDailyClubItem, holding a memo string, a list of PhotoInfo, a DailyBasicInfo and
 * a list of mentioned user ids. build() makes no required-field check, because the message
 * declares no REQUIRED field. Any combination of nulls therefore builds.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class LocalDailyClubItem$Builder extends Message.Builder<LocalDailyClubItem> {

  public String memo;

  public List<PhotoInfo> photo_info;

  public DailyBasicInfo basic_info;

  public List<Integer> mention_user_ids;

  public LocalDailyClubItem$Builder() {
  }

  /**
   * Seeds the builder from an existing item. The two lists are copied, while memo and basic_info
   * are shared references. A null argument leaves every field null.
   */
  public LocalDailyClubItem$Builder(LocalDailyClubItem message) {
    super(message);
    if (message == null) return;
    this.memo = message.memo;
    this.photo_info = message.photo_info == null ? null : new ArrayList<>(message.photo_info);
    this.basic_info = message.basic_info;
    this.mention_user_ids = message.mention_user_ids == null ? null : new ArrayList<>(message.mention_user_ids);
  }

  public final LocalDailyClubItem$Builder memo(String memo) {
    this.memo = memo;
    return this;
  }

  public final LocalDailyClubItem$Builder photo_info(List<PhotoInfo> photo_info) {
    this.photo_info = checkForNulls(photo_info);
    return this;
  }

  public final LocalDailyClubItem$Builder basic_info(DailyBasicInfo basic_info) {
    this.basic_info = basic_info;
    return this;
  }

  /**
   * Both list setters pass through checkForNulls. memo and basic_info are stored as given.
   */
  public final LocalDailyClubItem$Builder mention_user_ids(List<Integer> mention_user_ids) {
    this.mention_user_ids = checkForNulls(mention_user_ids);
    return this;
  }

  @Override
  public final LocalDailyClubItem build() {
    return new LocalDailyClubItem(this);
  }
}
