/*
 * Mutable builder collecting an item id, a list of comment entries and a version for a
 * CommentDetailResponse, either fresh or copied from an existing message. Setters chain, and
 * build() checks required fields before creating the message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class CommentDetailResponse$Builder extends Message.Builder<CommentDetailResponse> {

  public Long item_id;

  public List<UserCommentInfo> comments;

  public Integer version;

  public CommentDetailResponse$Builder() {
  }

  public CommentDetailResponse$Builder(CommentDetailResponse message) {
    super(message);
    if (message == null) return;
    this.item_id = message.item_id;
    // A new ArrayList is made so later list edits on the builder never touch the source message;
    // null stays null.
    this.comments = message.comments == null ? null : new ArrayList<>(message.comments);
    this.version = message.version;
  }

  public final CommentDetailResponse$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final CommentDetailResponse$Builder comments(List<UserCommentInfo> comments) {
    this.comments = checkForNulls(comments);
    return this;
  }

  public final CommentDetailResponse$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  @Override
  public final CommentDetailResponse build() {
    // item_id is the only required field, so it must be set before this point or building fails.
    checkRequiredFields();
    return new CommentDetailResponse(this);
  }
}
