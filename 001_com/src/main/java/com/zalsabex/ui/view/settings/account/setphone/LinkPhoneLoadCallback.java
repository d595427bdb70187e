/*
 * Continuation that writes the loaded account key, cast to String, into the phone_number view
 * inside the owner's content view. It returns null because nothing chains after it.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.R;
import com.veltenex.log.ViewUtils;

import bolts.Continuation;
import bolts.Task;

final class LinkPhoneLoadCallback implements Continuation {
    final BTLinkPhoneNumberView owner;

    LinkPhoneLoadCallback(BTLinkPhoneNumberView owner) {
        this.owner = owner;
    }

    public final Object then(Task task) {
        ViewUtils.setTextById(owner.m_contentView, R.id.phone_number, (String) task.getResult());
        return null;
    }
}
