package com.ixtefen.android.talktalk.plugin.network.connectivity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.d.a.a.f.b_2;
import com.d.a.a.f.c_2;

public final class ConnectivityNotifier
  implements com.d.a.a.f.a_2, c_2
{
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());
  b_2 listener;
  /**
   * Volatile because setConnected and the a(Context) reader may run on different threads.
   */
  private volatile boolean connected;
  
  @Override
  public final void a(b_2 paramB)
  {
    this.listener = paramB;
  }
  
  @Override
  public final boolean a(Context paramContext)
  {
    return this.connected;
  }
  
  public final void setConnected(boolean paramBoolean)
  {
    this.connected = paramBoolean;
    if (this.listener != null) {
      // The listener is always called on the main thread, whichever thread changed the state.
      mainHandler.post(new ConnectivityRunnable(this, paramBoolean));
    }
  }
}
