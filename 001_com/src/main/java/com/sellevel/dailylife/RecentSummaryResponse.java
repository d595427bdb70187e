/*
 * Immutable Wire message carrying a required byte-string request id and two required INT32 counts,
 * one for items and one for comments. The builder path enforces that all three are present, while
 * the public constructor stores whatever it is given, nulls included. equals compares the three
 * fields, and hashCode caches its result in the inherited field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RecentSummaryResponse extends Message
{

  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.BYTES, tag=1)
  public final ByteString request_id;

  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.INT32, tag=2)
  public final Integer item_count;

  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.INT32, tag=3)
  public final Integer comment_count;
  /**
   * The constructors never apply these defaults; absent counts stay null rather than becoming 0.
   */
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_ITEM_COUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_COMMENT_COUNT = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;

  public RecentSummaryResponse(ByteString request_id, Integer item_count, Integer comment_count)
  {
    this.request_id = request_id;
    this.item_count = item_count;
    this.comment_count = comment_count;
  }

  RecentSummaryResponse(RecentSummaryResponse$Builder builder)
  {
    this(builder.request_id, builder.item_count, builder.comment_count);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RecentSummaryResponse))
      return false;
    RecentSummaryResponse response = (RecentSummaryResponse)other;
    return (equals(this.request_id, response.request_id)) && (equals(this.item_count, response.item_count)) && (equals(this.comment_count, response.comment_count));
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // Combined as 37*(37*request + items) + comments, with nulls counting as 0. For example, a
      // null request id, 2 items and 3 comments gives 37*2+3 = 77.
      int j = 37 * (37 * (this.request_id != null ? this.request_id.hashCode() : 0)
          + (this.item_count != null ? this.item_count.hashCode() : 0))
          + (this.comment_count != null ? this.comment_count.hashCode() : 0);
      this.hashCode = j;
      i = j;
    }
    return i;
  }
}
