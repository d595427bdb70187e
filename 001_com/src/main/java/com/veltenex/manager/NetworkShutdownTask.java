package com.veltenex.manager;

/**
 * Posted to the worker loop by the background self-kill: ends the network side (send queues and
 * the connection) once the other managers are torn down.
 */
final class NetworkShutdownTask implements Runnable {
    final NetworkManager manager;

    NetworkShutdownTask(NetworkManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        NetworkManager.terminate();
    }
}
