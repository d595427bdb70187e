/*
 * A BTBarHappyInfoMultipleItemView whose only change is asking for three pictures through
 * getImageCount.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;

class BTBarHappyInfoThreeImageItemView extends BTBarHappyInfoMultipleItemView {
    public BTBarHappyInfoThreeImageItemView(Context context) {
        super(context);
    }

    @Override
    protected int getImageCount() {
        return 3;
    }
}
