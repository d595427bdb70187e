/*
 * Runnable that, when run, asks the ServerConfigManager singleton to request an update of server
 * info.
 */
package com.veltenex.manager;

final class DpResetRunnable implements Runnable {
    final NetworkManager manager;

    DpResetRunnable(NetworkManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        ServerConfigManager.getInstance().requestServerInfoUpdate();
    }
}
