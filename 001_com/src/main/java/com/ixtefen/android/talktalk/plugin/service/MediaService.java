/*
 * Keeps streaming-related hooks alive for as long as it runs: onCreate schedules a single monitor
 * broadcast five seconds ahead and registers receivers for the background and foreground streaming
 * broadcasts, and onDestroy cancels that alarm and unregisters the same receiver instances, so
 * those fields must not change in between. Binding is refused, and when the app's task is removed
 * the service asks AppContext to reconnect and then stops itself.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.core.AppContext;

public class MediaService extends Service
{
  private PendingIntent monitorIntent;
  private BroadcastReceiver backgroundReceiver;
  private BroadcastReceiver foregroundReceiver;
  
  @Override
  public IBinder onBind(Intent paramIntent)
  {
    return null;
  }
  
  @Override
  public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2)
  {
    return 2;
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    Logger.debug("media service created");
    // onDestroy cancels the alarm by this stored PendingIntent, so it must stay the one passed to
    // set.
    this.monitorIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.ixtefen.android.talktalk.intent.streaming.monitor"), 134217728);
    ((AlarmManager)getSystemService("alarm")).set(1, 5000L + System.currentTimeMillis(), this.monitorIntent);
    this.backgroundReceiver = new NoopMediaReceiver(this);
    this.foregroundReceiver = new MediaStopReceiver(this);
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("com.ixtefen.android.talktalk.intent.streaming.background");
    IntentFilter localIntentFilter1 = new IntentFilter();
    localIntentFilter1.addAction("com.ixtefen.android.talktalk.intent.streaming.foreground");
    registerReceiver(this.backgroundReceiver, localIntentFilter);
    registerReceiver(this.foregroundReceiver, localIntentFilter1);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    Logger.debug("media service dismissed");
    ((AlarmManager)getSystemService("alarm")).cancel(this.monitorIntent);
    // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
    // these calls rely on onCreate having completed.
    unregisterReceiver(this.backgroundReceiver);
    unregisterReceiver(this.foregroundReceiver);
  }
  
  @Override
  public void onTaskRemoved(Intent paramIntent)
  {
    super.onTaskRemoved(paramIntent);
    AppContext.getInstance().reconnect();
    stopSelf();
  }
}
