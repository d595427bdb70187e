/*
 * Click listener that closes the location select screen through the view's finishActivity method.
 */
package com.zalsabex.locationservice.location;

import android.view.View;

final class SelectViewCloseClickListener implements View.OnClickListener {
    final BBMapLocationSelectView selectView;

    SelectViewCloseClickListener(BBMapLocationSelectView view) {
        this.selectView = view;
    }

    public final void onClick(View view) {
        this.selectView.finishActivity();
    }
}
