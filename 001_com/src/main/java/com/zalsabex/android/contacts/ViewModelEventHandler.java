/*
 * For any bus event, reloads the view model's contacts with no activity. A
 * PermissionRequestException from that call is only logged here and is not passed on.
 */
package com.zalsabex.android.contacts;

import android.app.Activity;

import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionRequestException;

public final class ViewModelEventHandler extends MainThreadListener {
    final ContactViewModel viewModel;

    ViewModelEventHandler(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        try {
            this.viewModel.loadContacts((Activity) null);
        } catch (PermissionRequestException e) {
            Logger.log((Throwable) e);
        }
    }
}
