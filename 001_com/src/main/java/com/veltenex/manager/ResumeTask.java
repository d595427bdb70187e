/*
 * Posted by ForegroundListener to BackgroundExecutor, so sticker packages update off the calling
 * thread.
 */
package com.veltenex.manager;

final class ResumeTask implements Runnable {
    final ForegroundListener owner;

    ResumeTask(ForegroundListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        StickerManager2.getInstance().updatePackages();
    }
}
