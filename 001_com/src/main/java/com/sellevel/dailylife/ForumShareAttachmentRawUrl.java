/*
 * Immutable protobuf message pairing an optional url string with an optional thumbUrl string; it
 * compares both for equality and caches its hash in the base class.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ForumShareAttachmentRawUrl extends Message {

  public static final String DEFAULT_URL = "";
  public static final String DEFAULT_THUMBURL = "";

  private static final long serialVersionUID = 0L;

  /**
   * Tags 1 and 2 fix the field numbers on the wire; swapping them would mix up url and thumbUrl in
   * encoded data.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String url;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String thumbUrl;

  public ForumShareAttachmentRawUrl(String url, String thumbUrl) {
    this.url = url;
    this.thumbUrl = thumbUrl;
  }

  ForumShareAttachmentRawUrl(ForumShareAttachmentRawUrl$Builder builder) {
    this(builder.url, builder.thumbUrl);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ForumShareAttachmentRawUrl)) return false;
    ForumShareAttachmentRawUrl o2 = (ForumShareAttachmentRawUrl) o;
    return equals(url, o2.url)
        && equals(thumbUrl, o2.thumbUrl);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = url != null ? url.hashCode() : 0;
      // For url "a" (hash 97) and a null thumbUrl, the result is 97 * 37 + 0 = 3589.
      result = result * 37 + (thumbUrl != null ? thumbUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
}
