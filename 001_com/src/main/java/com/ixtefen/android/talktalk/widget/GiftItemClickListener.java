/*
 * Click handler for one item of a gift list page; it reports the item's fixed index to the page
 * listener, if one is set.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class GiftItemClickListener implements View.OnClickListener {

    final int index;
    final GiftListPage page;

    GiftItemClickListener(GiftListPage page, int index) {
        this.page = page;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        if (page.listener != null) {
            page.listener.onDigitSelected(index);
        }
    }

}
