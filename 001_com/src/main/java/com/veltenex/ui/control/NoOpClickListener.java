/*
 * Dialog button listener with an empty body, for buttons that need a listener but no action.
 */
package com.veltenex.ui.control;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
