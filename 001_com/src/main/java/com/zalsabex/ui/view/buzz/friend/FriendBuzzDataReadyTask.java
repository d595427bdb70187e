/*
 * Applies a batch of newly built item hosts to a friend buzz section, then announces the batch on
 * the bus. It runs on the loop scheduler after loadLocalItems. It clears a section that is marked
 * empty, records weak references to the new hosts by item id, appends the hosts, re-sorts them
 * with BuzzItemComparator, and posts the batch size together with the request index.
 */
package com.zalsabex.ui.view.buzz.friend;

import com.zalsabex.buzz.ui.cell.BBBuzzBaseItemHost;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

final class FriendBuzzDataReadyTask implements Runnable {

    /**
     * Instantiates a new friend buzz data ready task.
     *
     * @param section
     *            the section
     * @param items
     *            the items
     * @param itemIds
     *            the item ids
     * @param requestIndex
     *            the request index
     */
    FriendBuzzDataReadyTask(final FriendBuzzSection section, final List items, final List itemIds, final int requestIndex) {
        this.section = section;
        this.items = items;
        this.itemIds = itemIds;
        this.requestIndex = requestIndex;
    }

    @Override
    public final void run() {
        if (this.items.size() > 0) {
            // A section flagged empty may still hold leftover rows, so they are dropped before
            // real items are added.
            if (this.section.isEmpty) {
                this.section.mapItemHosts.clear();
                this.section.m_itemHosts.clear();
                this.section.isEmpty = false;
            }
            int position = 0;

            // Ids whose map entry still points at a live host are skipped. Entries whose host has
            // been collected are replaced. Position advances only when a host is mapped.
            for (final Long itemId : (List<Long>) this.itemIds) {
                if (this.section.mapItemHosts.containsKey(itemId)) {
                    if (this.section.mapItemHosts.get(itemId).get() != null) {
                        continue;
                    }
                    this.section.mapItemHosts.remove(itemId);
                }
                this.section.mapItemHosts.put(itemId, new WeakReference<BBBuzzBaseItemHost>((BBBuzzBaseItemHost) this.items.get(position)));
                position++;
            }
            this.section.m_itemHosts.addAll(this.items);
            Collections.sort(this.section.m_itemHosts, new BuzzItemComparator(this.section));
        }

        // Listeners receive the number of hosts in this batch, which may be 0, and the request
        // index that started the load.
        final int[] result = new int[] { this.items.size(), this.requestIndex };
        EventBus2.getInstance().postEvent("on_friend_buzz_data_ready", new BusEvent(result));
    }

    /** The section. */
    final FriendBuzzSection section;

    /** The items. */
    final List items;

    /** The item ids. */
    final List itemIds;

    /** The request index. */
    final int requestIndex;
}
