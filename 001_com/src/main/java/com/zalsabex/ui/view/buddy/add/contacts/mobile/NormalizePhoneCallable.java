/*
 * Background task that adds a "+" in front of the contact's stored number and formats it through
 * PhoneRegionHelper; PhoneNumberCallback consumes the result on the UI thread.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import com.zalsabex.ui.view.buddy.add.contacts.contactlist.BaseContactItem;
import com.veltenex.manager.PhoneRegionHelper;

import java.util.concurrent.Callable;

final class NormalizePhoneCallable implements Callable {
    final ContactItemClickListener owner;
    final BaseContactItem contact;
    NormalizePhoneCallable(ContactItemClickListener a_, BaseContactItem a_1) {
        this.owner = a_;
        this.contact = a_1;
    }

    @Override
    public final Object call() {
        return PhoneRegionHelper.formatPhoneForDisplay("+" + this.contact.getContact().getNumber());
    }
}
