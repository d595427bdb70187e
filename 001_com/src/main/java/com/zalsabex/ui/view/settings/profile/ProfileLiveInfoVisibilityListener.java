/*
 * Cell-emptiness listener that toggles the user_blive_info view. It is GONE, taking no layout
 * space, when the cell reports empty, and VISIBLE when the cell reports content.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.profile.cell.row.CellEmptyListener;

final class ProfileLiveInfoVisibilityListener implements CellEmptyListener {
    final BTSettingProfileView view;

    ProfileLiveInfoVisibilityListener(BTSettingProfileView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onEmpty() {
        this.view.findViewById(R.id.user_blive_info).setVisibility(View.GONE);
    }

    @Override
    public final void onNotEmpty() {
        this.view.findViewById(R.id.user_blive_info).setVisibility(View.VISIBLE);
    }
}
