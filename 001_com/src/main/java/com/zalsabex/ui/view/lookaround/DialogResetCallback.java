package com.zalsabex.ui.view.lookaround;

import com.veltenex.ui.base.DismissCallback;

/**
 * Runs once the filter dialog has been dismissed.
 */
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
        LookAroundFilterDialog.clearListener(dialog, null);
        LookAroundFilterDialog.setListener(dialog, null);
    }
}
