/*
 * Refreshes the listener's store once the preceding task ends, whether it succeeded, faulted or
 * was cancelled, since the task is never examined.
 */
package com.zalsabex.android.contacts;

final class ReloadContinuation<TTaskResult, TContinuationResult> implements bolts.Continuation<Object, Object> {
    final NewContactUsersListener loader;

    @Override
    public final Object then(bolts.Task task) {
        this.loader.store.refresh();
        return kotlin.Unit.INSTANCE;
    }

    ReloadContinuation(NewContactUsersListener newContactUsersListener) {
        this.loader = newContactUsersListener;
    }
}
