/*
 * Basic notification for a club whose id is parsed from the metadata. applyContent loads the club
 * icon on a background thread, then IconLoadCallback puts it and the club name on the builder on
 * the UI thread.
 */
package com.zalsabex.ui.view.clubnotification;

import android.content.Context;
import android.support.v4.app.NotificationCompat.Builder;

import bolts.Task;

import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.notification.NotificationData;
import com.veltenex.notification.builder.basic.NotificationBuilderBase;

public final class ClubNotification extends NotificationBuilderBase {
	final BTClubInfo clubInfo;

	public ClubNotification(NotificationData data) {
		super(data);
		
		int id = Integer.parseInt(data.getMetadata());
		clubInfo = new BTClubInfo(id);
	}
	
	@Override
	protected final void applyContent(Builder builder, Context context) {
		super.applyContent(builder, context);
		
		// applyContent returns before the icon is set, and the builder is updated later.
		Task.call(new IconFetchTask(this), Task.BACKGROUND_EXECUTOR)
			.continueWith(new IconLoadCallback(this, builder), Task.UI_THREAD_EXECUTOR);
	}
}
