/*
 * Dialog button handler that only closes the activity's exitDialog and leaves the edit screen
 * open, unlike CancelClickListener, which finishes it.
 */
package com.zalsabex.video.editing;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
    final BTVideoEditActivity activity;

    DismissDialogListener(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Dismisses through the activity field; the dialog argument is not used.
        activity.exitDialog.dismiss();
    }
}
