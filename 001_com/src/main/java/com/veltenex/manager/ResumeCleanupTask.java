/*
 * Runs on LoopDispatcher after the app comes to the foreground. It cleans up the user info
 * database and then downloads the flake definition.
 */
package com.veltenex.manager;

final class ResumeCleanupTask implements Runnable {
    final ForegroundListener owner;

    ResumeCleanupTask(ForegroundListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        UserInfoManager.getInstance().cleanupDatabase();
        FlakeManager.getInstance().downloadDefinition();
    }
}
