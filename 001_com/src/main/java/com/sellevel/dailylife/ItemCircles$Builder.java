/*
 * Mutable builder for ItemCircles. It holds an item_id and a list of circle_ids, can be seeded
 * from an existing message, and build() refuses to produce a message while the required item_id is
 * null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class ItemCircles$Builder extends Message.Builder<ItemCircles> {

  public Long item_id;

  public List<Integer> circle_ids;

  public ItemCircles$Builder() {
  }

  public ItemCircles$Builder(ItemCircles message) {
    super(message);
    if (message == null) return;
    this.item_id = message.item_id;
    // The list is copied, so later edits through this builder leave the source message unchanged.
    this.circle_ids = message.circle_ids == null ? null : new ArrayList<>(message.circle_ids);
  }

  public final ItemCircles$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final ItemCircles$Builder circle_ids(List<Integer> circle_ids) {
    this.circle_ids = checkForNulls(circle_ids);
    return this;
  }

  @Override
  public final ItemCircles build() {
    checkRequiredFields();
    return new ItemCircles(this);
  }
}
