/*
 * Click handler for a BBGenderSelector that sets firstChecked to false and secondChecked to true,
 * then has the selector refresh its check state.
 */
package com.veltenex.ui.control;

import android.view.View;

final class GenderFalseClickListener implements View.OnClickListener {
    final BBGenderSelector selector;

    GenderFalseClickListener(BBGenderSelector selector) {
        this.selector = selector;
    }

    public final void onClick(View view) {
        this.selector.firstChecked = false;
        this.selector.secondChecked = true;
        this.selector.updateCheckState();
    }
}
