package com.veltenex.ui.control;

import android.view.View;

/**
 * The minus button of a user grid: every user cell shows its delete button.
 */
final class MinusButtonClickListener implements View.OnClickListener {
    final BBUserGridView grid;

    MinusButtonClickListener(BBUserGridView grid) {
        this.grid = grid;
    }

    @Override
    public final void onClick(View v) {
        grid.enterDeletionMode();
    }
}
