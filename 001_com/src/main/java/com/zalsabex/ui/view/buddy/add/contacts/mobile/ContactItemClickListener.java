/*
 * Handles taps on rows of the mobile-contacts list. Depending on the tapped item's type, it either
 * opens a profile or shows an invite popup with the contact's name, a phone number and invite and
 * cancel buttons. The phone number is formatted on a background thread and written into the popup
 * when ready, so the popup can appear before the number does.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import bolts.Task;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.contacts.contactlist.BaseContactItem;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.log.Logger;
import com.veltenex.log.ViewUtils;
import com.veltenex.ui.base.PopupHelper;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final BTBuddyMobileContactView contactView;
    ContactItemClickListener(BTBuddyMobileContactView view) {
        this.contactView = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // The adapter is refreshed before the item at position is read.
        contactView.contactAdapter.refresh();
        final BaseContactItem contact = contactView.contactAdapter.getContactItem(position);
        switch (contact.getItemType()) {
            // Types 0 and 2 both open the profile activity, passing the item's getEmptyValue
            // result and a source of 0.
            case 0:
            case 2:
                BTUserInfoActivity.startProfileWithSource(contactView.getActivity(), contact.getEmptyValue(), 0);
                return;
            // Type 1 builds the SMS invite popup.
            case 1:
                final ViewGroup layout = (ViewGroup) LayoutInflater.from(contactView.getActivity()).inflate(R.layout.bt_buddy_moblie_contact_invite, null, true);
                // NormalizePhoneCallable runs in the background, and PhoneNumberCallback fills
                // phone_number on the UI thread once it finishes.
                Task.callInBackground(new NormalizePhoneCallable(this, contact)).continueWith(new PhoneNumberCallback(this, layout, contact), Task.UI_THREAD_EXECUTOR, null);
                ViewUtils.setTextById(layout, R.id.username, contact.getContact().getDisplayname());
                final PopupHelper popupHelper = new PopupHelper(layout);
                ViewUtils.setClickListenerById(layout, R.id.invite_btn, new SmsInviteClickListener(this, popupHelper, contact));
                ViewUtils.setClickListenerById(layout, R.id.cancel_btn, new CancelInviteClickListener(this, popupHelper));
                // Anchors the popup to the tapped row.
                popupHelper.show(view);
                return;
        }
        // Any other item type only gets logged, with no UI change.
        Logger.log("invalid choice - onItemClick");

    }
}
