/*
 * Follows a contact-related task. On success it refreshes the view model's contact store, and on
 * failure it logs the error. When the failure is a PermissionRequestException, it first asks the
 * stored activity for the contact permissions.
 */
package com.zalsabex.android.contacts;

import android.app.Activity;

import com.veltenex.log.Logger;
import com.veltenex.permission.PermissionRequestException;
import com.veltenex.permission.PermissionUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

final class PermissionRequestContinuation<TTaskResult, TContinuationResult> implements bolts.Continuation {
    final ContactViewModel viewModel;
    final Activity activity;

    @Override
    public final Object then(bolts.Task task) {
        Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            // Other errors are only logged, with no permission request.
            if (task.getError() instanceof PermissionRequestException) {
                Activity activity = this.activity;
                String hint = PermissionUtil.contactHint;
                String[] permissions = PermissionUtil.contactPermissions;
                PermissionUtil.requestPermissions(activity, Arrays.copyOf(permissions, permissions.length));
            }
            Logger.log((Throwable) task.getError());
        } else {
            // The contact store is refreshed only when the task did not fault.
            this.viewModel.getContactStore().refresh();
        }
        return kotlin.Unit.INSTANCE;
    }

    PermissionRequestContinuation(ContactViewModel contactViewModel, Activity activity) {
        this.viewModel = contactViewModel;
        this.activity = activity;
    }
}
