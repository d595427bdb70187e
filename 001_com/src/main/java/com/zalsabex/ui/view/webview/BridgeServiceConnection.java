/*
 * ServiceConnection for BridgeService. On connect it wraps the binder in a Messenger stored on the
 * activity and asks the activity to refresh the bridge token for the stored app id. On disconnect
 * it clears that messenger, so later sends see null.
 */
package com.zalsabex.ui.view.webview;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.veltenex.log.Logger;

final class BridgeServiceConnection implements ServiceConnection {
  BridgeServiceConnection(BridgeBindCallback callback, String appId) {
    this.callback = callback;
    this.appId = appId;
  }
  final String appId;
  final BridgeBindCallback callback;
  
  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    Logger.debug("bridge service connected");
    this.callback.activity.serviceMessenger = new Messenger(service);
    this.callback.activity.refreshBridgeToken(appId);
  }
  
  @Override
  public final void onServiceDisconnected(ComponentName name) {
    this.callback.activity.serviceMessenger = null;
    Logger.debug("bridge service disconnected");
  }
}
