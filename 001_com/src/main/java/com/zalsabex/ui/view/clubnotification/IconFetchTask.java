/*
 * Background loader that fetches the club's icon bitmap from the avatar cache, keyed by the icon
 * value as a string.
 */
package com.zalsabex.ui.view.clubnotification;

import android.graphics.Bitmap;

import com.veltenex.manager.AvatarCache;

import java.util.concurrent.Callable;

final class IconFetchTask implements Callable<Bitmap> {

	final ClubNotification club;
	
	IconFetchTask(ClubNotification club) {
		this.club = club;
	}
	
	@Override
	public final Bitmap call() {
		return AvatarCache.getInstance().loadBitmap(String.valueOf(club.clubInfo.getIcon()));
	}
}
