/*
 * Menu callback that applies the chosen gender to the look-around settings and reloads nearby
 * users when the manager reports that the settings changed.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.manager.LookAroundManager;
import com.veltenex.ui.control.OnMenuItemClickListener;

final class AgeMenuListener implements OnMenuItemClickListener {
    final BTLookAroundView view;

    AgeMenuListener(BTLookAroundView v) {
        view = v;
    }

    @Override
    public final void onMenuItemClick(Object data) {
        // The item data must be an Integer, or this cast throws.
        int genderFilter = (Integer) data;
        int oldGender = view.genderFilter;
        // Each gender pick also resets the age bounds to 0 and 100.
        if (LookAroundManager.getInstance().updateSettings(genderFilter, 0, 100)) {
            //gender and age changed. Refresh the list
            view.requestNearbyUsers();
        }
    }
}
