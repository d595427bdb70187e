/*
 * A four-image layout: one wide image, then one row of three thumbnails, with top padding, so 1 +
 * 3 slots cover all four images.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;

class BTBarHappyInfoFourImageItemView extends BTBarHappyInfoMultipleItemView {
    public BTBarHappyInfoFourImageItemView(Context context) {
        super(context);
    }

    @Override
    protected int getFullImageCount() {
        return 1;
    }

    @Override
    protected int getImageCount() {
        return 3;
    }

    @Override
    protected boolean showTopPadding() {
        return true;
    }
}
