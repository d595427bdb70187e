/*
 * Section adapter backed by the presenter's buzzList, so rows, view types and item ids follow that
 * section's contents.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;

import com.veltenex.ui.base.IdentifiedSection;
import com.veltenex.ui.base.SectionArrayAdapter;

final class BuzzListAdapter extends SectionArrayAdapter {
    final NewBuzzPresenter owner;

    public BuzzListAdapter(NewBuzzPresenter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected final IdentifiedSection _getSection() {
        return owner.buzzList;
    }

    @Override
    public final int getItemViewType(int position) {
        // getItem must return a non-null entry for every position the adapter reports, or this
        // throws.
        return this.owner.buzzList.getItem(position).getItemViewType();
    }

    @Override
    public final long getItemId(int position) {
        return owner.buzzList.getItemId(position);
    }
}
