/*
 * Click listener that closes the compat location picker by calling finishActivity on its view.
 */
package com.zalsabex.locationservice.location;

import android.view.View;

final class SelectCompatCloseClickListener implements View.OnClickListener {
    final BBMapLocationSelectCompatView selectView;

    SelectCompatCloseClickListener(BBMapLocationSelectCompatView view) {
        this.selectView = view;
    }

    public final void onClick(View view) {
        this.selectView.finishActivity();
    }
}
