/*
 * Title-bar menu button for the QR screen: a tap shows a centered dropdown with save-to-phone and
 * share-to-Facebook entries, and clicks on them go to the view's shared QRMenuListener.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.PopupMenu;

final class QRMenuButton extends BadgeItem {
    final BTSettingQRView qrView;

    QRMenuButton(final BTSettingQRView qrView) {
        this.qrView = qrView;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.titlebar_ic_menu_a;
    }

    @Override
    public final void doAction(View view) {
        PopupMenu menu = new PopupMenu(qrView.getContext());
        // Ids 1 and 2 are the values QRMenuListener switches on, so changing them here means
        // changing them there too.
        menu.addItemWithTitle(R.string.bt_photos_save_phone, -999, 1);
        menu.addItemWithTitle(R.string.bt_photos_share_facebook, -999, 2);
        menu.setMenuListener(qrView.menuListener);
        menu.buildDropdownMenu();
        menu.showCentered(view);
    }
}
