/*
 * Calls the owner's show method, so a scheduled run of this task redisplays the buddy chat view.
 */
package com.zalsabex.ui.view.chat.buddy;

class RefreshRunnable implements Runnable {

    final BuddyChatViewHost owner;

    /* package */RefreshRunnable(BuddyChatViewHost buddyChatViewHost) {
        owner = buddyChatViewHost;
    }

    @Override
    public void run() {
        owner.show();
    }
}
