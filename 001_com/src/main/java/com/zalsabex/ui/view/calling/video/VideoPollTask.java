package com.zalsabex.ui.view.calling.video;

import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.z.ForegroundTracker;

/**
 * Scheduled on each resume of the video call screen: while the screen stays in the foreground and
 * the buddy has not answered, offers the video call to the buddy ("videocall" with this user's id)
 * once a second. The buddy's answer ends the tracking (NotificationObserverImpl), pausing too.
 */
final class VideoPollTask implements Runnable {

	private static final long INTERVAL_MS = 1000;

	private final BTCallingVideoActivity activity;

	VideoPollTask(BTCallingVideoActivity activity) {
		this.activity = activity;
		ForegroundTracker.getInstance().start(activity);
	}

	@Override
	public void run() {
		if (!ForegroundTracker.getInstance().isTracking(activity) || activity.isFinishing()) {
			return;
		}
		int userId = activity.getIntent().getIntExtra("userid", 0);
		AuthRequests.startVideoCall(userId, String.valueOf(MyInfoManager.getInstance().getUserId2()));
		LoopHandler.getInstance().postDelayed(this, INTERVAL_MS);
	}
}
