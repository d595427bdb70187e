/*
 * Supplies the grid with one picture icon view for each entry of the control's image list.
 */
package com.veltenex.ui.control.profile.image;

import android.net.Uri;
import android.view.View;

import com.veltenex.data.BBAvatarImageInfo;
import com.veltenex.manager.AvatarCache;

import java.io.File;

final class ImageAdapter extends BaseImageAdapter {

	final BBProfileBaseImageControl control;

	ImageAdapter(BBProfileBaseImageControl control) {
		this.control = control;
	}

	ImageAdapter(BBProfileBaseImageControl control, byte unused) {
		this(control);
	}

	@Override
	public int getItemCount() {
		return control.images.size();
	}

	@Override
	public View createView(final int position) {
		final BBProfilePictureIconView v = new BBProfilePictureIconView(
				control.getContext());
		BBAvatarImageInfo info = control.images.get(position);
		long avatarId = info.avatarId;
		String path = AvatarCache.getInstance().getLargePath(avatarId);
		File f = new File(path);

		// A newly picked image whose large file is already on disk is shown from that file. In
		// every other case, including a large copy not yet written, the view loads by avatar id.
		if (info.isNew && f.exists()) {
			v.setAvatarUri(Uri.fromFile(f));
		} else {
			v.setAvatarId(avatarId);
		}
		return v;
	}

}
