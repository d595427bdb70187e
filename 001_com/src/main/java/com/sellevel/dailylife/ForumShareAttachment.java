/*
 * Immutable protobuf message with an optional string tag, an optional metaInfo string and an
 * optional byte payload in info. It is built directly or from ForumShareAttachment$Builder,
 * compares all three fields for equality, and caches its hash.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ForumShareAttachment extends Message {

  /**
   * Defaults readers use when a field is null: empty bytes and empty strings.
   */
  public static final okio.ByteString DEFAULT_INFO = okio.ByteString.EMPTY;
  public static final String DEFAULT_TAG = "";
  public static final String DEFAULT_METAINFO = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String tag;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String metaInfo;

  @ProtoField(tag = 3, type = Message.Datatype.BYTES)
  public final okio.ByteString info;

  public ForumShareAttachment(String tag, String metaInfo, okio.ByteString info) {
    this.tag = tag;
    this.metaInfo = metaInfo;
    this.info = info;
  }

  ForumShareAttachment(ForumShareAttachment$Builder builder) {
    this(builder.tag, builder.metaInfo, builder.info);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ForumShareAttachment)) return false;
    ForumShareAttachment o2 = (ForumShareAttachment) o;
    // The base class's equals helper treats two nulls as equal, so unset fields match each other.
    return equals(tag, o2.tag)
        && equals(metaInfo, o2.metaInfo)
        && equals(info, o2.info);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = tag != null ? tag.hashCode() : 0;
      result = result * 37 + (metaInfo != null ? metaInfo.hashCode() : 0);
      // With all three fields null the hash stays 0, and so it is recomputed on every call.
      result = result * 37 + (info != null ? info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  
}
