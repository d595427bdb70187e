/*
 * Wire protobuf message pairing a repeated list of CommentRequest messages with a required
 * byte-string request id. The constructor stores the list through immutableCopyOf, and equals and
 * hashCode compare and hash the list by content together with the id.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class RequestCommentContent extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<CommentRequest> DEFAULT_COMMENT_REQUESTS = Collections.emptyList();
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  @ProtoField(label = Message.Label.REPEATED, messageType = CommentRequest.class, tag = 1)
  public final List<CommentRequest> comment_requests;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  public RequestCommentContent(List<CommentRequest> comment_requests, ByteString request_id) {
    // immutableCopyOf keeps later edits to the caller's list from showing up in this message.
    this.comment_requests = immutableCopyOf(comment_requests);
    this.request_id = request_id;
  }

  RequestCommentContent(RequestCommentContent$Builder builder) {
    this(builder.comment_requests, builder.request_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof RequestCommentContent)) return false;
    RequestCommentContent o = (RequestCommentContent) obj;
    return equals(comment_requests, o.comment_requests)
        && equals(request_id, o.request_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list counts as 1 rather than 0, unlike the scalar fields. With a null list and a
      // null id the cached hash is 1*37 + 0 = 37.
      result = comment_requests != null ? comment_requests.hashCode() : 1;
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
