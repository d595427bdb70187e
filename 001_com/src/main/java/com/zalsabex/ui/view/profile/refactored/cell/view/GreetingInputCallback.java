/*
 * Receives the greeting text. onFinish sends it on a background thread and handles the Boolean
 * result on the UI thread, while onCancel publishes true to the greeting edit state.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import bolts.Task;

import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.ui.control.InputCallback;

final class GreetingInputCallback implements InputCallback {
    final BBProfileNonBuddyChatItemView owner;

    GreetingInputCallback(BBProfileNonBuddyChatItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinish(String message) {
        // The continuation runs on Task.UI_THREAD_EXECUTOR because GreetingResultHandler shows a
        // dialog, which Android requires on the UI thread.
        Task.callInBackground(new GreetingSaveCallable(this, message)).continueWith(
                new GreetingResultHandler(this), Task.UI_THREAD_EXECUTOR, null);

    }

    @Override
    public final void onCancel() {
        ManagerRegistry.getInstance().getGreetingEditState().publish(true);
    }
}
