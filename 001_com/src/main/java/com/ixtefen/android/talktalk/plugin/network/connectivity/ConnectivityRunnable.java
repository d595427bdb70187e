/*
 * Delivers one connectivity change on the main thread, passing the owner's current listener the
 * same status value getNetworkStatus gives for the flag captured at posting.
 */
package com.ixtefen.android.talktalk.plugin.network.connectivity;

final class ConnectivityRunnable
  implements Runnable
{
  final ConnectivityNotifier owner;
  final boolean connected;
  
  ConnectivityRunnable(ConnectivityNotifier paramConnectivityNotifier, boolean paramBoolean)
  {
    this.owner = paramConnectivityNotifier;
    this.connected = paramBoolean;
  }
  
  @Override
  public final void run()
  {
    this.owner.listener.onNetworkChange(this.connected ? ConnectivityNotifier.UNMETERED : ConnectivityNotifier.DISCONNECTED);
  }
}
