/*
 * Click handler for a BBGenderSelector that sets both firstChecked and secondChecked to true, then
 * has the selector refresh its check state.
 */
package com.veltenex.ui.control;

import android.view.View;

final class GenderTrueClickListener implements View.OnClickListener {
    final BBGenderSelector selector;

    GenderTrueClickListener(BBGenderSelector selector) {
        this.selector = selector;
    }

    public final void onClick(View view) {
        this.selector.firstChecked = true;
        this.selector.secondChecked = true;
        this.selector.updateCheckState();
    }
}
