/*
 * Takes the image path returned by the picker and stores it as an avatar at the control's
 * selectedIndex. It loads the bitmap and scales a 100 by 100 thumbnail. It derives an avatar id
 * from the thumbnail bytes and the current user's id, then saves both sizes in the avatar cache
 * under that id. It then appends the avatar (index -2) or replaces the one at selectedIndex,
 * reloads the grid and sets the control's changed flag.
 */
package com.veltenex.ui.image;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.app.SignatureVerifier;
import com.veltenex.data.BBAvatarImageInfo;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.ui.base.ResultCallback;

final class AvatarLoadListener implements ResultCallback {
	
	final BBProfileImagesControl owner;

	AvatarLoadListener(BBProfileImagesControl imagesControl) {
		owner = imagesControl;
	}

	@Override
	public final void run(int requestCode, Object result) {
		if (result == null)
			return;
		String imagePath = (String) result;
		// selectedIndex is read once, so the whole update uses this single value. -1 means no
		// target, and nothing is loaded or saved.
		int index = owner.selectedIndex;
		if (index == -1)
			return;
		Uri uri = Uri.parse(imagePath);
		Bitmap bitmap = BitmapCache.getInstance().loadBitmap(uri);
		if (bitmap == null) {
			// A failed load stops here, before anything is written to the cache.
			SignatureVerifier.failIfDebug("Unable to load avatar");
			return;
		}
		Bitmap thumbnailBitmap;
		try {
			thumbnailBitmap = BitmapCache.scaleBitmap(bitmap, 100, 100);
		} catch (Exception e) {
			Logger.logException(e);
			thumbnailBitmap = null;
		}
		if (thumbnailBitmap == null) {
			SignatureVerifier.failIfDebug("Unable to load avatar");
			return;
		}
		byte[] thumbnail = BitmapCache.getInstance().toBytes(thumbnailBitmap);
		AvatarCache.getInstance();
		long avatarId = AvatarCache.buildKey(thumbnail,
			MyInfoManager.getInstance().getUserId2());
		AvatarCache.getInstance().saveSmall(thumbnail, avatarId);
		AvatarCache.getInstance().saveLarge(BitmapCache.getInstance().toBytes(bitmap), avatarId);
		// The bitmap is recycled only after both byte arrays have been built from it.
		bitmap.recycle();
		BBAvatarImageInfo avatar = new BBAvatarImageInfo(avatarId, true);
		if (index == -2) {
			// a lone entry with id 1 is replaced by the new image
			if ((owner.avatarImages.size() == 1) &&
					(owner.avatarImages.get(0).avatarId == 1L))
				owner.avatarImages.remove(0);
			owner.avatarImages.add(avatar);
			owner.gridView.reloadData();
		} else {
			// Removing and then inserting at the same index keeps the position. Example: with [a,
			// b, c] and index 1 the list becomes [a, new, c]. index must be a valid position.
			owner.avatarImages.remove(index);
			owner.avatarImages.add(index, avatar);
			owner.gridView.reloadData();
		}
		owner.changed = true;
	}
}
