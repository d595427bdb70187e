/*
 * Collects the eight fields of an IDListResponse in mutable public fields and turns them into an
 * immutable message. A caller either starts empty or copies an existing message, then chains
 * setters that each return this, and finishes with build(), which checks the required fields
 * before passing itself to the IDListResponse constructor.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class IDListResponse$Builder extends Message.Builder<IDListResponse> {

  public ByteString request_id;

  public List<Long> ids;

  public Cursor cursor_info;

  public Integer item_count;

  public Long max_id;

  public Long min_id;

  public Integer buddy_id;

  public List<Long> deleted_ids;

  public IDListResponse$Builder() {
  }

  /**
   * Copies every field from an existing message, and a null message leaves all fields null. The
   * two lists are copied into fresh ArrayLists, so edits here do not reach the message's lists.
   * The other fields share references with the message.
   */
  public IDListResponse$Builder(IDListResponse message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    this.ids = message.ids == null ? null : new ArrayList<>(message.ids);
    this.cursor_info = message.cursor_info;
    this.item_count = message.item_count;
    this.max_id = message.max_id;
    this.min_id = message.min_id;
    this.buddy_id = message.buddy_id;
    this.deleted_ids = message.deleted_ids == null ? null : new ArrayList<>(message.deleted_ids);
  }

  public final IDListResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  /**
   * List setters route the value through checkForNulls from the Wire base builder. The scalar
   * setters store the value as given.
   */
  public final IDListResponse$Builder ids(List<Long> ids) {
    this.ids = checkForNulls(ids);
    return this;
  }

  public final IDListResponse$Builder cursor_info(Cursor cursor_info) {
    this.cursor_info = cursor_info;
    return this;
  }

  public final IDListResponse$Builder item_count(Integer item_count) {
    this.item_count = item_count;
    return this;
  }

  public final IDListResponse$Builder max_id(Long max_id) {
    this.max_id = max_id;
    return this;
  }

  public final IDListResponse$Builder min_id(Long min_id) {
    this.min_id = min_id;
    return this;
  }

  public final IDListResponse$Builder buddy_id(Integer buddy_id) {
    this.buddy_id = buddy_id;
    return this;
  }

  public final IDListResponse$Builder deleted_ids(List<Long> deleted_ids) {
    this.deleted_ids = checkForNulls(deleted_ids);
    return this;
  }

  /**
   * request_id is the only REQUIRED field, so checkRequiredFields fails only while it is still
   * null. Every other field may stay null.
   */
  @Override
  public final IDListResponse build() {
    checkRequiredFields();
    return new IDListResponse(this);
  }
}
