/*
 * Feeds the profile image grid from the control's avatarImages list. The item count is the list
 * size, and each view is a new BBProfilePictureIconView set to that entry's avatar id. A fresh
 * view is built on every createView call.
 */
package com.veltenex.ui.image;

import android.view.View;

import com.veltenex.manager.LocaleHelper;
import com.veltenex.ui.control.profile.image.BBProfilePictureIconView;
import com.veltenex.ui.control.profile.image.BaseImageAdapter;

final class AvatarIconAdapter extends BaseImageAdapter {
	
	final BBProfileImagesControl owner;
	
	AvatarIconAdapter(BBProfileImagesControl imagesControl) {
		owner = imagesControl;
	}

	@Override
	public final int getItemCount() {
		return owner.avatarImages.size();
	}

	@Override
	public final View createView(int i) {
		BBProfilePictureIconView bbProfilePictureIconView = new BBProfilePictureIconView(owner.getContext());
		// i must be a valid position in avatarImages.
		bbProfilePictureIconView.setAvatarId(owner.avatarImages.get(i).avatarId);
		LocaleHelper.isLocaleOverridden();
		return bbProfilePictureIconView;
	}
}
