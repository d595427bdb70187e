/*
 * Collects the fields of a DailyItem through chained setters that each return this, and build()
 * turns them into the immutable message. A builder can also start from an existing message, taking
 * its scalar and nested fields as they are and its two lists as fresh ArrayLists, so editing the
 * builder's lists leaves the message's lists alone.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class DailyItem$Builder extends Message.Builder<DailyItem> {

  public Long item_id;

  public DailyBasicInfo basic_info;

  public List<PhotoInfo> photo_info;

  public String memo;

  public Integer share_mode;

  public List<Integer> mention_user_ids;

  public DailyBasicInfo report_loc_info;

  public DailyItem$Builder() {
  }

  public DailyItem$Builder(DailyItem message) {
    super(message);
    // A null message gives an empty builder; super(message) has already run by this point.
    if (message == null) return;
    this.item_id = message.item_id;
    this.basic_info = message.basic_info;
    this.photo_info = message.photo_info == null ? null : new ArrayList<>(message.photo_info);
    this.memo = message.memo;
    this.share_mode = message.share_mode;
    this.mention_user_ids = message.mention_user_ids == null ? null : new ArrayList<>(message.mention_user_ids);
    this.report_loc_info = message.report_loc_info;
  }

  public final DailyItem$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final DailyItem$Builder basic_info(DailyBasicInfo basic_info) {
    this.basic_info = basic_info;
    return this;
  }

  public final DailyItem$Builder photo_info(List<PhotoInfo> photo_info) {
    // checkForNulls rejects a list that contains a null element, so null entries never reach the
    // message.
    this.photo_info = checkForNulls(photo_info);
    return this;
  }

  public final DailyItem$Builder memo(String memo) {
    this.memo = memo;
    return this;
  }

  public final DailyItem$Builder share_mode(Integer share_mode) {
    this.share_mode = share_mode;
    return this;
  }

  public final DailyItem$Builder mention_user_ids(List<Integer> mention_user_ids) {
    this.mention_user_ids = checkForNulls(mention_user_ids);
    return this;
  }

  public final DailyItem$Builder report_loc_info(DailyBasicInfo report_loc_info) {
    this.report_loc_info = report_loc_info;
    return this;
  }

  @Override
  public final DailyItem build() {
    // Throws if item_id or basic_info, the REQUIRED fields of DailyItem, is still null, before any
    // message is made.
    checkRequiredFields();
    return new DailyItem(this);
  }
}
