/*
 * Message notification for a club, where the notification metadata is parsed as the club id. Its
 * large icon and title come from that club. The icon is looked up in the avatar cache, with a gray
 * placeholder on a miss, and a cached icon larger than the system's large-icon size is shrunk
 * first.
 */
package com.zalsabex.ui.view.clubnotification;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat.Builder;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.notification.NotificationData;
import com.veltenex.notification.conversation.MessageNotification;

import java.util.List;

public final class ClubIconNotification extends MessageNotification {

	private final BTClubInfo clubInfo;

	public ClubIconNotification(final NotificationData notificationData, final List<NotificationData> notificationData_list, final int notificationId) {
		super(notificationData, notificationData_list, notificationId);
		// The metadata must be a decimal integer. Anything else makes parseInt throw
		// NumberFormatException, and construction fails.
		final int id = Integer.parseInt(notificationData.getMetadata());
		this.clubInfo = new BTClubInfo(id);
	}

	@Override
	protected final Intent createIntent() {
		// Reuses the intent carried by the notification item instead of building a new one.
		return this.item.getIntent();
	}

	@Override
	protected final void fillBuilder(final Builder builder, final Context context) {
		super.fillBuilder(builder, context);
		Bitmap bitmap = AvatarCache.getInstance().loadBitmap(String.valueOf(clubInfo.getIcon()));
		// On a cache miss the placeholder is used as is, without the size check.
		if (bitmap == null) {
			bitmap = ResourceUtil.getBitmap(R.drawable.bee_gray);
		} else if (context != null) {
			final Resources resources = context.getResources();
			if (resources != null) {
				float densityMultiplier = resources.getDisplayMetrics().density;
				// Density is only checked for being positive and takes no part in the size limit.
				if (densityMultiplier > 0) {
					// The pixel dimension is used directly as the limit. For example, a 128 px dimension
					// at density 2.0 gives a limit of 128.
					int w = (int) (resources.getDimension(android.R.dimen.notification_large_icon_width));
					int h = (int) (resources.getDimension(android.R.dimen.notification_large_icon_height));
					// Resizes when either side exceeds its limit. For example, 200x100 against a
					// 128x128 limit is resized, while 128x128 is kept.
					if (bitmap.getWidth() > w || bitmap.getHeight() > h) {
						try {
							bitmap = BitmapCache.resize(bitmap, w, h);
						} catch (Exception e) {
							//use the original bitmap.
						}
					}
				}
			}
		}
		// These are set after super.fillBuilder, so they override any icon or title the parent
		// set.
		builder.setLargeIcon(bitmap).setContentTitle(this.clubInfo.getName());
	}
}
