/*
 * Click handler that ignores the clicked view and calls setVisible on the model obtained from the
 * held LookAroundView.
 */
package com.zalsabex.android.lookaround;

import android.view.View;

final class LookAroundSettingsClickListener implements View.OnClickListener {

    final LookAroundView view;

    @Override
    public final void onClick(View it) {
        LookAroundView.getModel(view).setVisible();
    }

    LookAroundSettingsClickListener(LookAroundView view) {
        this.view = view;
    }

}
