/*
 * Runs as a background service that forwards analytics commands, delivered as an integer "command"
 * extra on start intents, to the BeeAnalyticsManager singleton. onCreate initializes the manager
 * and arms a one-shot alarm that restarts this same service with command 3 five minutes later.
 * Each command-3 delivery asks the manager whether events remain to send: if so the alarm is
 * re-armed for another five minutes, otherwise the alarm is cancelled and the service stops.
 * Commands 2 and 4 unpack intent extras, with defaults for missing ones, and pass them on as an
 * event or an installation record.
 */
package com.zalbedor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

public class BeeAnalyticsService extends Service {
	/**
	 * Clients that bind receive this messenger's binder from onBind rather than going through
	 * onStartCommand.
	 */
	private final Messenger messenger = new Messenger(new IncomingMessageHandler());
	private BeeAnalyticsManager analytics;
	private AlarmManager alarmManager;
	private PendingIntent alarmIntent;
	
	@Override
	public void onCreate() {
		analytics = BeeAnalyticsManager.getInstance();
		analytics.init(this);
		
		{
			//create pending intent and alarm for keeping events up to date for each period
			Intent intent = new Intent(this, getClass());
            // Tagging the alarm intent with command 3 routes each alarm delivery to the
            // send-events branch of onStartCommand.
            intent.putExtra("command", 3);
            // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0 for this
            // service, so only the newly built one stays live for later set or cancel calls.
            alarmIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            
            alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
            // 300000 ms is 5 minutes; AlarmManager.RTC fires on wall-clock time but does not wake
            // a sleeping device.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 300000L, alarmIntent);
		}

		AnalyticsLog.log("on create");
	}
	
	@Override
	public void onDestroy() {
		AnalyticsLog.log("on destroy");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent maps to command 0 and lands in the default branch, so every numbered case
		// below runs with a non-null intent.
		int command = (intent == null ? 0 : intent.getIntExtra("command", 0));
		switch(command) {
			case 1:
				AnalyticsLog.log("start tracker command received");
				break;
				
			case 2:
				AnalyticsLog.log("record event command received");
				// Missing string extras fall back to "na" for cmd and "" for the rest; missing int
				// extras fall back to 0.
				final String cmd = intent.hasExtra("cmd") ? intent.getStringExtra("cmd") : "na";
				final String cmdDescription = intent.hasExtra("description") ? intent.getStringExtra("description") : "";
				final int cmdUserId = intent.getIntExtra("userid", 0);
				final String cmdCountryId = intent.hasExtra("country") ? intent.getStringExtra("country") : "";
				BeeAnalyticsManager.recordEvent(cmd, cmdDescription, cmdUserId, cmdCountryId);
				break;

			case 4:
				AnalyticsLog.log("record installation command received");
				final String installDescription = intent.hasExtra("description") ? intent.getStringExtra("description") : "";
				final String installChannel = intent.hasExtra("channel") ? intent.getStringExtra("channel") : "";
				final int installApiLevel = intent.getIntExtra("api_level", 0);
				final String installDeviceInfo = intent.hasExtra("device_info") ? intent.getStringExtra("device_info") : "";
				final int installAppVersion = intent.getIntExtra("app_version", 0);
				final String installReferrer = intent.hasExtra("referrer") ? intent.getStringExtra("referrer") : "";
				final String installManufacturer = intent.hasExtra("manufacturer") ? intent.getStringExtra("manufacturer") : "";
				final String installAppKey = intent.hasExtra("app_key") ? intent.getStringExtra("app_key") : "";
				analytics.recordInstallation(this, installDescription, installChannel, installApiLevel, installDeviceInfo, installAppVersion, installReferrer, installManufacturer, installAppKey);
				break;
				
			case 3:
				AnalyticsLog.log("send events command received");
				final boolean shouldSendEvent = analytics.shouldSendEvents();
				// When nothing is left to send, the pending alarm is cancelled before the service
				// stops so no later restart is scheduled.
				if (!shouldSendEvent) {
					alarmManager.cancel(alarmIntent);
					stopSelf();
				} else {
					// Re-arming with the same pending intent keeps a single five-minute cycle
					// running while events remain.
					alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 300000L, alarmIntent);
				}
				break;
		
			default:
				AnalyticsLog.log("invalid command received");
				break;
		}

		// START_REDELIVER_INTENT makes the system restart the service and redeliver the last
		// intent if the process is killed before the command completes.
		return START_REDELIVER_INTENT;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}
}
