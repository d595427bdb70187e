/*
 * Runnable that NetworkManager.onChannelBroken posts to the main looper; when due, it reruns
 * connectChannel.
 */
package com.ixtefen.android.talktalk.plugin.network;

final class ReconnectTask implements Runnable {

  final NetworkManager manager;

  ReconnectTask(NetworkManager manager) {
    this.manager = manager;
  }

  @Override public final void run() {
    manager.connectChannel();
  }

}
