/*
 * A six-image layout: no wide images, then two rows of three thumbnails (ceil(6 / 3) = 2), with
 * top padding.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;

class BTBarHappyInfoSixImageItemView extends BTBarHappyInfoMultipleItemView {
    public BTBarHappyInfoSixImageItemView(Context context) {
        super(context);
    }

    @Override
    protected int getFullImageCount() {
        return 0;
    }

    @Override
    protected int getImageCount() {
        return 6;
    }

    @Override
    protected boolean showTopPadding() {
        return true;
    }
}
