/*
 * On long press, shows the relate view's delete menu for the row when the list reports an invite
 * item; returning true consumes every long press, so no item click follows.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;
import android.widget.AdapterView;

final class BuddyItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final BTBuddyRelateView relateView;

    BuddyItemLongClickListener(BTBuddyRelateView bTBuddyRelateView) {
        this.relateView = bTBuddyRelateView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (this.relateView.relateList.isInviteItem(i)) {
            this.relateView.showDeleteMenu(i);
        }
        return true;
    }
}
