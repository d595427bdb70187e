/*
 * Continuation that writes the phone number into the invite popup's phone_number field once
 * NormalizePhoneCallable finishes.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.text.TextUtils;
import android.view.ViewGroup;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.contacts.contactlist.BaseContactItem;
import com.veltenex.log.ViewUtils;

final class PhoneNumberCallback implements Continuation {
    final ContactItemClickListener owner;
    final ViewGroup itemView;
    final BaseContactItem contact;
    PhoneNumberCallback(ContactItemClickListener a_, ViewGroup group, BaseContactItem a_1) {
        this.owner = a_;
        this.itemView = group;
        this.contact = a_1;
    }

    @Override
    public final Object then(Task task) {
        // A null or empty formatted result falls back to the raw number after "+ ", so a raw
        // 4412345 is shown as "+ 4412345".
        if (TextUtils.isEmpty((CharSequence) task.getResult())) {
            ViewUtils.setTextById(this.itemView, R.id.phone_number, "+ " + this.contact.getContact().getNumber());
        } else {
            ViewUtils.setTextById(this.itemView, R.id.phone_number, (String) task.getResult());
        }
        // The chain in ContactItemClickListener ends here, so the return value goes unused.
        return null;
    }
}
