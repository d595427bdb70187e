/*
 * Immutable protobuf message for one item: a required 64-bit id, required basic info, repeated
 * photos and mentioned user ids, an optional memo and share mode, and optional report location
 * info. It is made either from the public constructor or from DailyItem$Builder, which checks the
 * required fields first; both paths pass the list arguments through immutableCopyOf. Equality
 * covers all seven fields, and the hash is cached after the first call.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DailyItem extends Message {

  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final List<PhotoInfo> DEFAULT_PHOTO_INFO = Collections.emptyList();
  public static final String DEFAULT_MEMO = "";
  public static final Integer DEFAULT_SHARE_MODE = 0;
  public static final List<Integer> DEFAULT_MENTION_USER_IDS = Collections.emptyList();

  private static final long serialVersionUID = 0L;

  /**
   * Tag numbers are the field numbers on the wire, so changing one breaks reading data encoded
   * earlier.
   */
  @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.INT64)
  public final Long item_id;

  @ProtoField(tag = 2, label = Message.Label.REQUIRED)
  public final DailyBasicInfo basic_info;

  @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = PhotoInfo.class)
  public final List<PhotoInfo> photo_info;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String memo;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer share_mode;

  @ProtoField(tag = 6, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
  public final List<Integer> mention_user_ids;

  @ProtoField(tag = 7)
  public final DailyBasicInfo report_loc_info;

  public DailyItem(Long item_id, DailyBasicInfo basic_info, List<PhotoInfo> photo_info, String memo, Integer share_mode, List<Integer> mention_user_ids, DailyBasicInfo report_loc_info) {
    this.item_id = item_id;
    this.basic_info = basic_info;
    // Both lists pass through the base class's immutableCopyOf rather than being stored as given.
    this.photo_info = immutableCopyOf(photo_info);
    this.memo = memo;
    this.share_mode = share_mode;
    this.mention_user_ids = immutableCopyOf(mention_user_ids);
    this.report_loc_info = report_loc_info;
  }

  /**
   * Package-private, so builder-made messages arrive here only after the builder's required-field
   * check.
   */
  DailyItem(DailyItem$Builder builder) {
    this(builder.item_id, builder.basic_info, builder.photo_info, builder.memo, builder.share_mode, builder.mention_user_ids, builder.report_loc_info);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DailyItem)) return false;
    DailyItem o2 = (DailyItem) o;
    return equals(item_id, o2.item_id)
        && equals(basic_info, o2.basic_info)
        && equals(photo_info, o2.photo_info)
        && equals(memo, o2.memo)
        && equals(share_mode, o2.share_mode)
        && equals(mention_user_ids, o2.mention_user_ids)
        && equals(report_loc_info, o2.report_loc_info);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = item_id != null ? item_id.hashCode() : 0;
      result = result * 37 + (basic_info != null ? basic_info.hashCode() : 0);
      // Null lists add 1 instead of 0; with every field null the result runs 0, 0, 1, 37, 1369,
      // 50654, 1874198.
      result = result * 37 + (photo_info != null ? photo_info.hashCode() : 1);
      result = result * 37 + (memo != null ? memo.hashCode() : 0);
      result = result * 37 + (share_mode != null ? share_mode.hashCode() : 0);
      result = result * 37 + (mention_user_ids != null ? mention_user_ids.hashCode() : 1);
      result = result * 37 + (report_loc_info != null ? report_loc_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
