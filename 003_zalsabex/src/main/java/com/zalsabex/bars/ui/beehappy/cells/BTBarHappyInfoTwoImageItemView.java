/*
 * A two-image layout: two wide images, no thumbnail rows (ceil(0 / 3) is 0) and no top padding.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;

class BTBarHappyInfoTwoImageItemView extends BTBarHappyInfoMultipleItemView {
    public BTBarHappyInfoTwoImageItemView(Context context) {
        super(context);
    }

    @Override
    protected int getFullImageCount() {
        return 2;
    }

    @Override
    protected int getImageCount() {
        return 0;
    }

    @Override
    protected boolean showTopPadding() {
        return false;
    }
}
