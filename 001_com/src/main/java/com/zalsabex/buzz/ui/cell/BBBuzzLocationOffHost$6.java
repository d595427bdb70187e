package com.zalsabex.buzz.ui.cell;

import android.view.View;

/**
 * "Try again" after the location could not be had: asks the list to reload.
 */
class BBBuzzLocationOffHost$6 implements View.OnClickListener
{
    final BBBuzzLocationOffHost outer;

    BBBuzzLocationOffHost$6(BBBuzzLocationOffHost outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(final View view) {
        this.outer.retry();
    }
}
