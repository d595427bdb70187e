/*
 * Click handler for the retry action. Any click, whatever the clicked view, makes the view's model
 * check permissions and load.
 */
package com.zalsabex.android.lookaround;

import android.view.View;

final class LookAroundRetryClickListener implements View.OnClickListener {

    final LookAroundView view;

    @Override
    public final void onClick(View it) {
        LookAroundView.getModel(view).checkPermissionsAndLoad();
    }

    LookAroundRetryClickListener(LookAroundView view) {
        this.view = view;
    }

}
