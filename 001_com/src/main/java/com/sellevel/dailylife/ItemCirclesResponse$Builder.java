/*
 * Assembles an ItemCirclesResponse from a request_id and a list of ItemCircles messages. Setters
 * chain by returning this. build() checks that the required request_id is set, then passes the
 * builder to the message constructor.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class ItemCirclesResponse$Builder extends Message.Builder<ItemCirclesResponse> {

  public ByteString request_id;

  public List<ItemCircles> item_circles;

  public ItemCirclesResponse$Builder() {
  }

  public ItemCirclesResponse$Builder(ItemCirclesResponse message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    // Only the outer list is copied. The ItemCircles elements are shared with the source message.
    this.item_circles = message.item_circles == null ? null : new ArrayList<>(message.item_circles);
  }

  public final ItemCirclesResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final ItemCirclesResponse$Builder item_circles(List<ItemCircles> item_circles) {
    this.item_circles = checkForNulls(item_circles);
    return this;
  }

  @Override
  public final ItemCirclesResponse build() {
    checkRequiredFields();
    return new ItemCirclesResponse(this);
  }
}
