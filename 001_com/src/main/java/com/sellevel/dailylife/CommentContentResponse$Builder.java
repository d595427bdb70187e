/*
 * Mutable builder gathering a request id, a list of comment entries and a total count for a
 * CommentContentResponse, either empty or seeded from an existing message. Each setter returns the
 * builder for chaining, and build() produces the immutable message.
 */
package com.sellevel.dailylife;

import okio.ByteString;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class CommentContentResponse$Builder extends Message.Builder<CommentContentResponse> {

  public ByteString request_id;

  public List<UserCommentInfo> comments;

  public Integer total_count;

  public CommentContentResponse$Builder() {
  }

  public CommentContentResponse$Builder(CommentContentResponse message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    // Copying into a new ArrayList keeps later edits on this builder away from the source
    // message's list; null stays null.
    this.comments = message.comments == null ? null : new ArrayList<>(message.comments);
    this.total_count = message.total_count;
  }

  public final CommentContentResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final CommentContentResponse$Builder comments(List<UserCommentInfo> comments) {
    this.comments = checkForNulls(comments);
    return this;
  }

  public final CommentContentResponse$Builder total_count(Integer total_count) {
    this.total_count = total_count;
    return this;
  }

  @Override
  public final CommentContentResponse build() {
    // Only request_id is declared required on the message, so leaving total_count or comments
    // unset still builds.
    checkRequiredFields();
    return new CommentContentResponse(this);
  }
}
