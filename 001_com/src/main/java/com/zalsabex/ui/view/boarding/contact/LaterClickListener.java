/*
 * Skips contact import: a click goes straight to navigateToHome with no permission request and no
 * sync.
 */
package com.zalsabex.ui.view.boarding.contact;

import android.view.View;

final class LaterClickListener implements View.OnClickListener {
    final BTRegistrationImportContactView view;

    LaterClickListener(BTRegistrationImportContactView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.navigateToHome();
    }
}
