/*
 * Sorts a participant list in place with ParticipantComparator, then posts it to the UI as a
 * UiUserListEvent together with the hasMore flag.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.util.Pair;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

final class UserListSortTask implements Callable<Object> {
  final StreamingBaseService service;
  final boolean hasMore;
  final List list;

  UserListSortTask(
      StreamingBaseService service,
      List list,
      boolean hasMore) {
    this.service = service;
    this.list = list;
    this.hasMore = hasMore;
  }

  @Override
  public final Object call() {
    // The list is sorted in place, so the caller's list object is the one that gets reordered and
    // posted.
    Collections.sort(list, new ParticipantComparator(service));
    // Listeners read a Pair under the key "data": first is the sorted list, second is hasMore.
    Pair pair = new Pair(list, hasMore);
    Event2 event = new Event2("UiUserListEvent");
    event.put("data", pair);
    EventBus2.post(event);
    return null;
  }
}
