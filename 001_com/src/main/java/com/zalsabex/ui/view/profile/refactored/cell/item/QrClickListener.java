/*
 * Opens the QR-code screen for the cell's user. The user id is read from the cell at tap time,
 * while the context is the one captured when the row view was built.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.settings.qrcode.BTSettingQRActivity;

final class QrClickListener implements View.OnClickListener {
    final QrCodeCell cell;
    final Context context;

    QrClickListener(QrCodeCell qrCodeCell, Context context) {
        cell = qrCodeCell;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        BTSettingQRActivity.start(this.context, this.cell.userId);
    }
}
