/*
 * Builds a DeleteComment from a comment id and a request id, either from scratch or copied from an
 * existing message; build() rejects the result if either required field is still null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class DeleteComment$Builder extends Message.Builder<DeleteComment> {

  public Long comment_id;

  public okio.ByteString request_id;

  public DeleteComment$Builder() {
  }

  public DeleteComment$Builder(DeleteComment message) {
    super(message);
    // A null source leaves both fields null.
    if (message == null) return;
    this.comment_id = message.comment_id;
    this.request_id = message.request_id;
  }

  public final DeleteComment$Builder comment_id(Long comment_id) {
    this.comment_id = comment_id;
    return this;
  }

  public final DeleteComment$Builder request_id(okio.ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  @Override
  public final DeleteComment build() {
    checkRequiredFields();
    return new DeleteComment(this);
  }
}
