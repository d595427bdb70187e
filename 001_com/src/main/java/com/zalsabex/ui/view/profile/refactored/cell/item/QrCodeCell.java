/*
 * Adds QR-code navigation to a single-line row labelled with option_qr_code. Each getItemView call
 * takes the parent's view and attaches a fresh QrClickListener bound to this cell and the given
 * context.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.profile.cell.row.SingleLineCell;

public final class QrCodeCell extends SingleLineCell {
    int userId;

    public QrCodeCell(int userId) {
        super(R.string.option_qr_code);
        this.userId = userId;
    }

    @Override
    @NonNull
    public final View getItemView(Context context) {
        View itemView = super.getItemView(context);
        itemView.setOnClickListener(new QrClickListener(this, context));
        return itemView;
    }
}
