/*
 * Shares the club to WeChat Moments with both the encrypted link and the club icon as an image.
 * The icon's cached file is copied to the same path with ".jpg" appended, and a file Uri for that
 * copy goes to BTShareHelper.
 */
package com.zalsabex.club.share;

import android.net.Uri;
import android.widget.Toast;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.util.BTShareHelper;
import com.zalsabex.club.util.BTShareHelper.SharingException;
import com.veltenex.manager.ImagePathManager;
import com.veltenex.manager.storage.ImageFileStore;

import java.io.File;

public class BTAppShareWeChatMomentItem extends BTAppShareAppBaseItem {

	@Override
	public void onShare() {
		BTShareHelper shareHelper = new BTShareHelper(getActivity());
		//Preparing image and getting uri
		BTClubInfo clubInfo = new BTClubInfo(getClubId());
		String imagePath = ImagePathManager.getInstance().getImagePath(String.valueOf(clubInfo.getIcon()));
		// The copy, for example /cache/123 to /cache/123.jpg, must exist before the Uri below is
		// built, since the Uri points at the copied name.
		ImageFileStore.getInstance().copyFile(imagePath, imagePath+".jpg");
		try {
			getActivity()
					.startActivity(
							shareHelper.shareToWeChatMoment(
									getEncryptedUrl(),
									Uri.fromFile(new File(imagePath + ".jpg"))));
		} catch (SharingException e) {
			// A sharing failure is shown to the user as a short toast carrying the exception
			// message.
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

}
