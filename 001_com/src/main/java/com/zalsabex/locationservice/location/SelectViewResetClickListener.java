/*
 * Returns the map to the last known location and clears the place selection.
 */
package com.zalsabex.locationservice.location;

import android.view.View;

final class SelectViewResetClickListener implements View.OnClickListener {
    final BBMapLocationSelectView selectView;

    SelectViewResetClickListener(BBMapLocationSelectView view) {
        this.selectView = view;
    }

    public final void onClick(View view) {
        // This acts only when a fix is known and a place is selected; once selectedIndex is
        // already -1, a second tap does nothing.
        if (this.selectView.lastLocation != null && this.selectView.selectedIndex != -1) {
            // Cleared so that the camera move this causes does not hide the current-location row.
            this.selectView.suppressUpdates = false;
            BBMapLocationSelectView.moveCameraTo(this.selectView, this.selectView.lastLocation);
            BBMapLocationSelectView.setSelectedIndex(this.selectView, -1);
        }
    }
}
