package com.veltenex.ui.control;

import android.view.View;

/**
 * A tap on the editable avatar opens its edit dialog (camera or album, cropped).
 */
final class AvatarClickListener implements View.OnClickListener {

    final BBAvatarEditControl control;

    AvatarClickListener(BBAvatarEditControl control) {
        this.control = control;
    }

    @Override
    public final void onClick(View view) {
        control.showEditDialog();
    }
}
