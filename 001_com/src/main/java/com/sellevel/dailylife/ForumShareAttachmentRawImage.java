/*
 * Immutable protobuf message holding one optional filename string, with equality and a cached hash
 * based on that field alone.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ForumShareAttachmentRawImage extends Message {

  public static final String DEFAULT_FILENAME = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String filename;

  public ForumShareAttachmentRawImage(String filename) {
    this.filename = filename;
  }

  private ForumShareAttachmentRawImage(ForumShareAttachmentRawImage$Builder builder) {
    this(builder.filename);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ForumShareAttachmentRawImage)) return false;
    // Null filenames on both sides count as equal.
    return equals(filename, ((ForumShareAttachmentRawImage) o).filename);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null filename gives 0, which leaves the cache unset, so this branch reruns on each call.
      result = filename != null ? filename.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  
}
