package com.zalsabex.ui.view.buddy.add;

import android.content.DialogInterface;

/**
 * The OK button of BTAddBuddyDirectRejectDialog: closes the dialog.
 */
final class OkClickListener implements DialogInterface.OnClickListener {
    final BTAddBuddyDirectRejectDialog dialog;

    OkClickListener(BTAddBuddyDirectRejectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
    }
}
