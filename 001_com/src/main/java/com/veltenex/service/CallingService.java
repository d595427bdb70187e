/*
 * A voice-call service that binds to nothing and reacts to three start actions. One action only
 * logs. One drops the foreground state. One posts an ongoing notification, id 8, that reopens the
 * calling screen for the given user id. Any other or missing action stops the service.
 */
package com.veltenex.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.device.DeviceUtil;
import com.veltenex.log.Logger;
import com.veltenex.manager.NotificationHelper;

public final class CallingService extends Service {
  @Override
  public final IBinder onBind(Intent intent) {
    return (IBinder) null;
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    String action = null;
    if (intent != null) {
      action = intent.getAction();
    }

    if (action != null) {
      switch (action) {
        case "voice.call.start":
          Logger.debug("start call service");
          // 1 is START_STICKY, so the system restarts the service after it is killed; the fallback
          // 2, START_NOT_STICKY, lets it stay stopped.
          return 1;
        case "voice.call.notification.cancel":
          // true also removes the notification that startForeground posted.
          this.stopForeground(true);
          return 1;
        case "voice.call.notification.foreground": {
          Intent startIntent = new Intent("com.zalsabex.calling");
          // The notification's intent carries the caller's uid, or 0 if the extra is absent, with
          // status 4.
          startIntent.putExtra("userid", intent.getIntExtra("uid", 0));
          startIntent.putExtra("status", 4);
          PendingIntent callIntent = PendingIntent.getActivity((Context) this, 0, startIntent, 0);
          String notificationTitle = this.getString(StringRes.label_voice_call_notification);
          // Colour or grey small icon, chosen by the device util check.
          int notificationIcon = DeviceUtil.useColorNotificationIcon() ? DrawableRes.icon_bee_l : DrawableRes.bee_gray;
          this.startForeground(8, NotificationHelper.getInstance().createBuilder((Context) this)
                  .setContentTitle((CharSequence) notificationTitle)
                  .setContentText((CharSequence) this.getString(StringRes.title_app_notification))
                  .setSmallIcon(notificationIcon).setContentIntent(callIntent).build());
          return 1;
        }
        default:
          break;
      }
    }

    this.stopSelf();
    return 2;
  }
}
