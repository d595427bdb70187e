/*
 * Handles the import panel's button. It turns on contact sharing, refreshes the list, switches the
 * panel to its updating state and posts a contact sync. If turning on sharing throws
 * PermissionRequestException, it asks the activity for the contact permissions instead.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.permission.PermissionRequestException;
import com.veltenex.permission.PermissionUtil;

final class ImportClickListener implements View.OnClickListener {
    final BTBuddyMobileContactView view;
    ImportClickListener(BTBuddyMobileContactView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        try
        {
            TextView text = (TextView) view.importView.findViewById(R.id.bb_mobile_contact_text);
            Button button = (Button) view.importView.findViewById(R.id.bb_mobile_contact_button);

            // Only this call can throw; when it does, the refresh, text change and sync below are
            // all skipped.
            PrivacySettings.getInstance().setContactEnabled(true);

            view.refreshContacts();
            text.setText(ResourceUtil.getString(R.string.text_update_contact));
            // The sync runs later on LoopDispatcher, after this click handler returns.
            LoopDispatcher.getInstance().post(new ResetSyncRunnable(view));
            button.setVisibility(View.INVISIBLE);
            view.importView.setEnabled(false);
        }
        catch (PermissionRequestException e)
        {
            // The failure is logged, then the contact permissions are requested from the hosting
            // activity.
            Logger.logException(e);
            Activity activity = this.view.getActivity();
            String hint = PermissionUtil.contactHint;
            PermissionUtil.requestPermissions(activity, PermissionUtil.contactPermissions);
        }
    }
}
