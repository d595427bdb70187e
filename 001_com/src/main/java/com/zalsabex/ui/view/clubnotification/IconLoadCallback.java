/*
 * UI-thread step after the icon load. It puts the loaded bitmap, or the gray placeholder when the
 * load threw, onto the notification builder together with the club name.
 */
package com.zalsabex.ui.view.clubnotification;

import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat.Builder;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;

final class IconLoadCallback implements Continuation<Bitmap, Object> {
	final ClubNotification club;
	final Builder builder;
	
	IconLoadCallback(ClubNotification club, Builder builder) {
		this.club = club;
		this.builder = builder;
	}
	
	@Override
	public final Object then(Task<Bitmap> bitmapTask) {
		Bitmap bitmap;
		// Only a thrown error selects the placeholder. A null result from the cache reaches
		// setLargeIcon unchanged.
		if(bitmapTask.isFaulted()) {
			Logger.log(bitmapTask.getError());
			bitmap = ResourceUtil.getBitmap(R.drawable.bee_gray);
		} else {
			bitmap = bitmapTask.getResult();
		}
		builder.setLargeIcon(bitmap).setContentTitle(club.clubInfo.getName());
		return null;
	}
	
}
