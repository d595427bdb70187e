/*
 * Immutable Wire message for an item with a memo, a photo list, a DailyBasicInfo and mentioned
 * user ids, none of them required. Both constructors end in the four-argument one, which stores
 * the two lists through immutableCopyOf and keeps the rest as given. equals checks all four fields
 * in order. hashCode mixes them into a value cached in the inherited hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalDailyClubItem extends Message {
  
  private static final long serialVersionUID = 0L;

  /**
   * The empty-string and empty-list defaults describe absent fields. The constructor does not
   * write them into the fields.
   */
  public static final String DEFAULT_MEMO = "";

  public static final List<PhotoInfo> DEFAULT_PHOTO_INFO = Collections.emptyList();

  public static final List<Integer> DEFAULT_MENTION_USER_IDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String memo;

  @ProtoField(label = Message.Label.REPEATED, messageType = PhotoInfo.class, tag = 2)
  public final List<PhotoInfo> photo_info;

  @ProtoField(tag = 3)
  public final DailyBasicInfo basic_info;

  @ProtoField(label = Message.Label.REPEATED, tag = 4, type = Message.Datatype.INT32)
  public final List<Integer> mention_user_ids;

  public LocalDailyClubItem(String memo, List<PhotoInfo> photo_info, DailyBasicInfo basic_info, List<Integer> mention_user_ids) {
    this.memo = memo;
    this.photo_info = immutableCopyOf(photo_info);
    this.basic_info = basic_info;
    this.mention_user_ids = immutableCopyOf(mention_user_ids);
  }

  LocalDailyClubItem(LocalDailyClubItem$Builder builder) {
    this(builder.memo, builder.photo_info, builder.basic_info, builder.mention_user_ids);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LocalDailyClubItem)) return false;
    LocalDailyClubItem o2 = (LocalDailyClubItem) o;
    return equals(memo, o2.memo)
        && equals(photo_info, o2.photo_info)
        && equals(basic_info, o2.basic_info)
        && equals(mention_user_ids, o2.mention_user_ids);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = memo != null ? memo.hashCode() : 0;
      result = result * 37 + (photo_info != null ? photo_info.hashCode() : 1);
      result = result * 37 + (basic_info != null ? basic_info.hashCode() : 0);
      // For example, memo "a" (hashCode 97) with the other three fields null gives 97*37+1 = 3590,
      // then 3590*37 = 132830, then 132830*37+1 = 4914711.
      result = result * 37 + (mention_user_ids != null ? mention_user_ids.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

}
