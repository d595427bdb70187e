/*
 * Dialog button handler that closes the edit screen as cancelled, so the caller receives
 * RESULT_CANCELED with no data intent.
 */
package com.zalsabex.video.editing;

import android.app.Activity;
import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
    final BTVideoEditActivity activity;

    CancelClickListener(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The result has to be set before finish() for the caller's onActivityResult to receive
        // it.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
