/*
 * Runs when the filter dialog is dismissed and clears its context and listener fields, so
 * ApplyFilterClickListener then skips its callback.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.ui.base.DismissCallback;

final class DialogResetCallback
    implements DismissCallback
{

    final LookAroundFilterDialog dialog;

    DialogResetCallback(LookAroundFilterDialog lookaroundfilterdialog)
    {
        dialog = lookaroundfilterdialog;
    }

    @Override
    public final void onDismissed()
    {
        dialog.context = null;
        dialog.listener = null;
    }
}
