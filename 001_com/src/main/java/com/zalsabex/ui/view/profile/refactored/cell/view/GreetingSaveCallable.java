/*
 * Background job that sends the greeting through NonBuddyChatManager for the cell's user and
 * returns the send result, which GreetingResultHandler reads as a Boolean.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.veltenex.manager.NonBuddyChatManager;

import java.util.concurrent.Callable;

final class GreetingSaveCallable implements Callable {
    final GreetingInputCallback callback;
    final String message;

    GreetingSaveCallable(GreetingInputCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final Object call() {
        return NonBuddyChatManager.getInstance().sendMessage(callback.owner.userId, message);
    }
}
