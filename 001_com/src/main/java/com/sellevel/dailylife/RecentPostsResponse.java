/*
 * Immutable Wire message carrying a required byte-string request id plus two repeated INT64 id
 * lists, one for items and one for comments. It is built directly or through
 * RecentPostsResponse$Builder, whose build checks required fields first. The lists pass through
 * immutableCopyOf. equals compares all three fields, and the hash is cached after the first
 * computation.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class RecentPostsResponse extends Message
{

  /**
   * Marked REQUIRED: a builder-made instance without it fails in checkRequiredFields, but the
   * public constructor accepts null.
   */
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.BYTES, tag=1)
  public final ByteString request_id;

  @ProtoField(label=Message.Label.REPEATED, type=Message.Datatype.INT64, tag=2)
  public final List<Long> item_ids;

  @ProtoField(label=Message.Label.REPEATED, type=Message.Datatype.INT64, tag=3)
  public final List<Long> comment_ids;
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<Long> DEFAULT_ITEM_IDS = Collections.emptyList();
  public static final List<Long> DEFAULT_COMMENT_IDS = Collections.emptyList();
  private static final long serialVersionUID = 0L;

  public RecentPostsResponse(ByteString request_id, List<Long> itemIds, List<Long> commentIds)
  {
    this.request_id = request_id;
    this.item_ids = immutableCopyOf(itemIds);
    this.comment_ids = immutableCopyOf(commentIds);
  }

  RecentPostsResponse(RecentPostsResponse$Builder builder)
  {
    this(builder.request_id, builder.item_ids, builder.comment_ids);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RecentPostsResponse))
      return false;
    RecentPostsResponse response = (RecentPostsResponse)other;
    return (equals(this.request_id, response.request_id)) && (equals(this.item_ids, response.item_ids)) && (equals(this.comment_ids, response.comment_ids));
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // A null list contributes 1, the same as the hash of an empty List, so null and empty hash
      // alike. For example, a null request id with both lists empty gives 37*(37*0+1)+1 = 38.
      int j = 37 * (37 * (this.request_id != null ? this.request_id.hashCode() : 0)
          + (this.item_ids != null ? this.item_ids.hashCode() : 1))
          + (this.comment_ids != null ? this.comment_ids.hashCode() : 1);
      this.hashCode = j;
      i = j;
    }
    return i;
  }
}
