/*
 * Base for items ordered by a timestamp held in the int index. The index is widened through
 * UnsignedConverter before any comparison, and count is only stored.
 */
package com.ixtefen.android.talktalk.media.av.data;

import com.ixtefen.android.talktalk.numeric.UnsignedConverter;

public class TimedItem implements Comparable {

    protected int index;
    protected int count;

    public TimedItem(int index, int count) {
        this.index = index;
        this.count = count;
    }

    public final long getTimestamp() {
        return UnsignedConverter.toUnsignedLong(this.index);
    }

    // orders items by their unsigned timestamp
    @Override
    public int compareTo(final Object other) {
        final TimedItem otherFrag = (TimedItem) other;

        final long timestamp = getTimestamp();
        final long otherTimestamp = otherFrag.getTimestamp();
        // Equal timestamps give 0, so two items with the same index compare as equal.
        return timestamp > otherTimestamp ? 1 : timestamp < otherTimestamp ? -1 : 0;
    }
}
