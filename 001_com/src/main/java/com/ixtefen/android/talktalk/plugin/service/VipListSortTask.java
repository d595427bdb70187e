/*
 * Sorts the VIP list by its elements' natural ordering and posts that same list to the UI as a
 * UiVipEvent under the key "data".
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

final class VipListSortTask implements Callable<Object> {
  final StreamingBaseService service;
  final List list;

  VipListSortTask(StreamingBaseService service, List list) {
    this.service = service;
    this.list = list;
  }

  @Override
  public final Object call() {
    // Collections.sort needs every element to be Comparable with the others, and it reorders the
    // caller's list in place.
    Collections.sort(list);
    List list = this.list;
    Event2 event = new Event2("UiVipEvent");
    event.put("data", list);
    EventBus2.post(event);
    return null;
  }
}
