/*
 * Click listener that closes the location detail screen by calling finishActivity on its view.
 */
package com.zalsabex.locationservice.location;

import android.view.View;

final class DetailCloseClickListener implements View.OnClickListener {
    final BBMapLocationDetailView detailView;

    DetailCloseClickListener(BBMapLocationDetailView view) {
        this.detailView = view;
    }

    public final void onClick(View view) {
        this.detailView.finishActivity();
    }
}
