/*
 * Reports network state to the job queue from a flag the app sets: getNetworkStatus maps it to
 * UNMETERED or DISCONNECTED, and setConnected stores it and, if a listener is set, posts a
 * ConnectivityRunnable to the main looper to notify it.
 */
package com.ixtefen.android.talktalk.plugin.network.connectivity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.birbit.android.jobqueue.network.NetworkEventProvider;

public final class ConnectivityNotifier
  implements com.birbit.android.jobqueue.network.NetworkUtil, NetworkEventProvider
{
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Package-private so ConnectivityRunnable can read it; it is read when the runnable runs, not
   * when it is posted.
   */
  NetworkEventProvider.Listener listener;
  /**
   * Volatile because setConnected and the getNetworkStatus(Context) reader may run on different threads.
   */
  private volatile boolean connected;
  
  @Override
  public final void setListener(NetworkEventProvider.Listener paramB)
  {
    this.listener = paramB;
  }
  
  @Override
  public final int getNetworkStatus(Context paramContext)
  {
    return this.connected ? UNMETERED : DISCONNECTED;
  }
  
  public final void setConnected(boolean paramBoolean)
  {
    this.connected = paramBoolean;
    if (this.listener != null) {
      mainHandler.post(new ConnectivityRunnable(this, paramBoolean));
    }
  }
}
