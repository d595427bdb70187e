/*
 * Continuation that replaces the pager's gifts with a non-null fetched list, clears the page
 * container's child views, and then tells the adapter to rebuild its pages.
 */
package com.ixtefen.android.talktalk.widget;

import java.util.List;

final class GiftPagesUpdateCallback implements bolts.Continuation {

    final TTSelectGiftView view;

    GiftPagesUpdateCallback(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final Object then(bolts.Task task) {
        if (task.getResult() != null) {
            view.giftPager.setGifts((List) task.getResult());
            view.pageContainer.removeAllViews();
            view.pagerAdapter.notifyDataSetChanged();
        }
        return null;
    }

}
