/*
 * A BTBarHappyInfoMultipleItemView whose only change is asking for six pictures through
 * getImageCount.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;

class BTBarHappyInfoSixImageItemView extends BTBarHappyInfoMultipleItemView {
    public BTBarHappyInfoSixImageItemView(Context context) {
        super(context);
    }

    @Override
    protected int getImageCount() {
        return 6;
    }
}
