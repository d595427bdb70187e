/*
 * Adapter that reads rows straight from BuddyRelateList.items; each row's item type picks its view
 * type and creates its view, while filling the view is delegated to the list's bindItem.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

final class BuddyRelateAdapter extends BaseAdapter {
    final BuddyRelateList relateList;

    private BuddyRelateAdapter(BuddyRelateList buddyRelateList) {
        this.relateList = buddyRelateList;
    }

    BuddyRelateAdapter(BuddyRelateList buddyRelateList, byte b) {
        this(buddyRelateList);
    }

    @Override
    public final int getCount() {
        return this.relateList.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.relateList.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final int getItemViewType(int i) {
        return this.relateList.items.get(i).getItemType();
    }

    @Override
    public final int getViewTypeCount() {
        // Three view types, so every getItemType value must lie in 0 to 2, as ListView requires
        // view types below this count.
        return 3;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        BuddyRelateItem buddyRelateItem = this.relateList.items.get(i);
        // A new view is created only when ListView passes none to recycle; ListView recycles
        // within the same view type, and both paths are filled by bindItem.
        if (view == null) {
            view = buddyRelateItem.createView(this.relateList.host.getInflater(), this.relateList.host.getActivity());
        }
        this.relateList.bindItem(i, view);
        return view;
    }
}
