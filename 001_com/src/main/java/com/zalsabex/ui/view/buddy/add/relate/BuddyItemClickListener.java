/*
 * Opens the profile screen for a tapped row, taking user id and source from the row's buddy info
 * and the activity from the list host; FollowHintItemFactory rows are ignored.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.buddy.add.relate.invite.FollowHintItemFactory;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

final class BuddyItemClickListener implements AdapterView.OnItemClickListener {
    final BuddyRelateList relateList;

    private BuddyItemClickListener(BuddyRelateList buddyRelateList) {
        this.relateList = buddyRelateList;
    }

    /**
     * The byte argument is unused; it makes this package-visible constructor distinct from the
     * private one.
     */
    BuddyItemClickListener(BuddyRelateList buddyRelateList, byte b) {
        this(buddyRelateList);
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        BuddyRelateItem buddyRelateItem = this.relateList.items.get(i);
        if (!(buddyRelateItem instanceof FollowHintItemFactory)) {
            BTUserInfoActivity.startProfileWithSource(this.relateList.host.getActivity(), buddyRelateItem.buddyInfo.getUserId(), buddyRelateItem.buddyInfo.getSource());
        }
    }
}
