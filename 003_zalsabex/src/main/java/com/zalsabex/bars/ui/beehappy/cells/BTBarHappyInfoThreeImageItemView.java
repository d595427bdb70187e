/*
 * A three-image layout: no wide images, then one row of three thumbnails, with top padding.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;

class BTBarHappyInfoThreeImageItemView extends BTBarHappyInfoMultipleItemView {
    public BTBarHappyInfoThreeImageItemView(Context context) {
        super(context);
    }

    @Override
    protected int getFullImageCount() {
        return 0;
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
