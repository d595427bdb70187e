package com.zalsabex.android.contacts;

/**
 * Refreshes the loader's store without looking at the task, so it also runs after a failure.
 */
final class ReloadContinuation<TTaskResult, TContinuationResult> implements b.m<Object, Object> {
    final NewContactUsersListener loader;

    @Override
    public final Object then(b.p task) {
        this.loader.store.refresh();
        return d.f_2.a;
    }

    ReloadContinuation(NewContactUsersListener newContactUsersListener) {
        this.loader = newContactUsersListener;
    }
}
