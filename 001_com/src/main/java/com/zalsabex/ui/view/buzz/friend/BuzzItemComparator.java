/*
 * Orders buzz item hosts for the friend timeline. Items in state 1 come first, newest timestamp
 * first, and all other items follow in descending item id order.
 */
package com.zalsabex.ui.view.buzz.friend;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.ui.cell.BBBuzzBaseItemHost;
import com.veltenex.ui.base.SectionItem;

import java.util.Comparator;

final class BuzzItemComparator implements Comparator {

    /**
     * Instantiates a new buzz item comparator.
     *
     * @param section
     *            the section
     */
    BuzzItemComparator(final FriendBuzzSection section) {
        this.section = section;
    }

    @Override
    public final int compare(final Object object1, final Object object2) {
        int result = 0;
        // Both arguments must be BBBuzzBaseItemHost instances, or the casts throw
        // ClassCastException.
        final SectionItem item1 = (SectionItem) object1;
        final SectionItem item2 = (SectionItem) object2;
        final BBBuzzItemInfo data1 = ((BBBuzzBaseItemHost) item1).getData();
        final BBBuzzItemInfo data2 = ((BBBuzzBaseItemHost) item2).getData();
        if (data1.getItemState() == 1) {
            if (data2.getItemState() == 1) {
                // Example: a timestamp of 100 for data1 and 250 for data2 gives 150, a positive
                // result, so data2 sorts before data1.
                result = data2.getTimeStamp() - data1.getTimeStamp();
            } else {
                result = -1;
            }
        } else {
            if (data2.getItemState() == 1) {
                result = 1;
            } else {
                final long compare = data2.getItemId() - data1.getItemId();
                // The long difference is reduced to its sign so that it fits the int result. Ids 7
                // and 9 give 2, then 1, which places id 9 first.
                result = (compare > 0) ? 1 : ((compare < 0) ? -1 : 0);
            }
        }

        return result;
    }

    /** The section. */
    final FriendBuzzSection section;
}
