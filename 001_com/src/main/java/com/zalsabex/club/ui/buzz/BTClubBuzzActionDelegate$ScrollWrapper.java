package com.zalsabex.club.ui.buzz;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * Scrolls the delegate's list (a detail's ScrollView or the home's ListView) by a number of pixels.
 */
final class BTClubBuzzActionDelegate$ScrollWrapper {

    private final ViewGroup mView;

    BTClubBuzzActionDelegate$ScrollWrapper(ViewGroup view) {
        mView = view;
    }

    void scrollBy(int dy) {
        if (mView instanceof ListView) {
            ((ListView) mView).smoothScrollBy(dy, 0);
        } else if (mView instanceof ScrollView) {
            ((ScrollView) mView).smoothScrollBy(0, dy);
        }
    }
}
