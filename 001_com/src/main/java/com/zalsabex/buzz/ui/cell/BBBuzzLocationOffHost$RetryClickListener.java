package com.zalsabex.buzz.ui.cell;

import android.view.View;

/**
 * "Try again" after the location could not be had: asks the list to reload.
 */
class BBBuzzLocationOffHost$RetryClickListener implements View.OnClickListener
{
    final BBBuzzLocationOffHost outer;

    BBBuzzLocationOffHost$RetryClickListener(BBBuzzLocationOffHost outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(final View view) {
        this.outer.retry();
    }
}
