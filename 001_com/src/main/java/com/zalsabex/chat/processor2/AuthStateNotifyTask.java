package com.zalsabex.chat.processor2;

import com.veltenex.manager.chat.ChatManagerHolder;

/**
 * Reads reauthenticating when it runs, not when it is posted.
 */
final class AuthStateNotifyTask implements Runnable
{
    final AuthCountdownTask owner;

    AuthStateNotifyTask(final AuthCountdownTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ChatManagerHolder.getInstance().getAuthStateHandler().handle(LoginResponseHandler.reauthenticating);
    }
}
