/*
 * Handles the end of the contact list load task. A faulted task only has its error logged. Any
 * other task, including a cancelled one, has its result posted to the owner through postList.
 */
package com.zalsabex.android.contacts;

import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class ContactsLoadContinuation<TTaskResult, TContinuationResult> implements bolts.Continuation<List<? extends ContactListItem>, Object> {
    final ContactListLiveData owner;

    @Override
    public final Object then(bolts.Task task) {
        Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.log((Throwable) task.getError());
        } else {
            ContactListLiveData.postList(this.owner, (List) task.getResult());
        }
        return kotlin.Unit.INSTANCE;
    }

    ContactsLoadContinuation(ContactListLiveData owner) {
        this.owner = owner;
    }
}
