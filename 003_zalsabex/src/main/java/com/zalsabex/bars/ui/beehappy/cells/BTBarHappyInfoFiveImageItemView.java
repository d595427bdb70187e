/*
 * A five-image layout: two wide images, then one row of three thumbnails, with top padding, so 2 +
 * 3 slots cover all five images.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;

class BTBarHappyInfoFiveImageItemView extends BTBarHappyInfoMultipleItemView {
    public BTBarHappyInfoFiveImageItemView(Context context) {
        super(context);
    }

    @Override
    protected int getFullImageCount() {
        return 2;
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
