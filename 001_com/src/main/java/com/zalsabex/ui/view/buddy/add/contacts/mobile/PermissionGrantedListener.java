/*
 * Runs the same steps as ImportClickListener when PERMISSION_CONTACT_GRANTED arrives on the main
 * thread. It enables sharing, refreshes the list, shows the updating text with the button hidden,
 * and posts a contact sync.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionRequestException;

//Listen to event: PERMISSION_CONTACT_GRANTED
final class PermissionGrantedListener extends MainThreadListener {

    final BTBuddyMobileContactView view;

    PermissionGrantedListener(BTBuddyMobileContactView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        try
        {
            // Assumes onViewInit has already created importView.
            TextView text = (TextView) view.importView.findViewById(R.id.bb_mobile_contact_text);
            Button button = (Button) view.importView.findViewById(R.id.bb_mobile_contact_button);

            // If this throws, the remaining steps are skipped and the exception is only logged;
            // unlike the click path, no new permission request is made.
            PrivacySettings.getInstance().setContactEnabled(true);

            view.refreshContacts();
            text.setText(ResourceUtil.getString(R.string.text_update_contact));
            LoopDispatcher.getInstance().post(new ResetSyncRunnable(view));
            button.setVisibility(View.INVISIBLE);
            view.importView.setEnabled(false);
        }
        catch (PermissionRequestException e)
        {
            Logger.logException(e);
        }
    }
}
