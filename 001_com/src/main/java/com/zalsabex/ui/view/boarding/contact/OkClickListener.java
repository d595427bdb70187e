/*
 * Handles the OK button on the contact-import screen. It enables contact access, then shows a wait
 * message and syncs contacts on AnyThreadExecutor. ImportContinuation then hides the message and
 * navigates home on the UI thread.
 */
package com.zalsabex.ui.view.boarding.contact;

import android.app.Activity;
import android.view.View;

import bolts.Task;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.permission.PermissionRequestException;
import com.veltenex.permission.PermissionUtil;

final class OkClickListener implements View.OnClickListener {
    final BTRegistrationImportContactView view;

    OkClickListener(BTRegistrationImportContactView view) {
        this.view = view;
    }

    @Override public final void onClick(View v) {
        try {
            // If enabling needs a permission, this call throws. The handler then requests the
            // contact permissions and returns, so nothing syncs until OK is tapped again.
            PrivacySettings.getInstance().setContactEnabled(true);

        } catch (PermissionRequestException ex) {
            Logger.error(ex);
            Activity activity = view.getActivity();
            String hint = PermissionUtil.contactHint;
            PermissionUtil.requestPermissions(activity, PermissionUtil.contactPermissions);

            return;
        }

        this.view._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
        // continueWith runs the continuation on the UI thread once the sync finishes, including
        // when the sync fails.
        Task.call(new ContactSyncTask(this), AnyThreadExecutor.EXECUTOR)
                .continueWith(new ImportContinuation(this), Task.UI_THREAD_EXECUTOR, null);
    }
}
