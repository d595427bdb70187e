/*
 * Click handler that starts the contact import through the owning activity's view model.
 */
package com.zalsabex.android.contacts;

import android.app.Activity;
import android.view.View;

import com.veltenex.log.Logger;
import com.veltenex.permission.PermissionRequestException;

final class ContactImportClickListener implements View.OnClickListener {
    final ContactsActivity.ContactImportAccessViewHolder holder;

    ContactImportClickListener(ContactsActivity.ContactImportAccessViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        ContactViewModel viewModel = ContactsActivity.getViewModel(this.holder.activity);
        if (viewModel != null) {
            // A PermissionRequestException from loadContacts is only logged, so the click then
            // does nothing more. A null view model skips the load entirely.
            try {
                viewModel.loadContacts((Activity) this.holder.activity);
            } catch (PermissionRequestException e) {
                Logger.log((Throwable) e);
            }
        }
    }
}
