package com.zalsabex.android.contacts;

import com.veltenex.log.Logger;

import d.d.b.h;

import java.util.List;

/**
 * Posts the built list to the owner on success. A failed task is only logged and nothing is
 * posted.
 */
final class ContactsLoadContinuation<TTaskResult, TContinuationResult> implements b.m<List<? extends ContactListItem>, Object> {
    final ContactListLiveData owner;

    @Override
    public final Object then(b.p task) {
        h.a(task, "task");
        if (task.e()) {
            Logger.log((Throwable) task.g());
        } else {
            ContactListLiveData.postList(this.owner, (List) task.f());
        }
        return d.f_2.a;
    }

    ContactsLoadContinuation(ContactListLiveData owner) {
        this.owner = owner;
    }
}
