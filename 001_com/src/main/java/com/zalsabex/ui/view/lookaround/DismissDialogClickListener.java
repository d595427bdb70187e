/*
 * Closes the filter dialog on click without reading any of its controls, so no filter change
 * reaches the dialog's listener.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

final class DismissDialogClickListener
    implements android.view.View.OnClickListener
{

    final LookAroundFilterDialog dialog;

    DismissDialogClickListener(LookAroundFilterDialog lookaroundfilterdialog)
    {
        dialog = lookaroundfilterdialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dialog.dismiss();
    }
}
