/*
 * Input popup that previews an image from the Buzz thumbnail store beside a comment field; the
 * helper uses it for game image and web image shares.
 */
package com.zalsabex.ui.view.chat.share;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.data.ShareSourceInfo;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.manager.StoragePaths;
import com.veltenex.ui.control.BaseInputPopup;

import java.io.File;
import java.util.Locale;

final class GameImageSharePopup extends BaseInputPopup {

	public GameImageSharePopup(Context context) {
		super(context);
		setHint(context.getResources().getString(R.string.label_leave_a_message));
	}

	@Override
	protected int getResourceID() {
		return R.layout.bt_game_image_share_popup;
	}
	
	public void showImage(String imagePath){
		loadAvatar(imagePath);
	}
	
	/**
	 * Does what showImage does, plus a source label built from the clipboard's last text. The
	 * label view is made visible only when that text parses as valid; otherwise it keeps its
	 * layout default.
	 */
	public void showImageFrom(String imagePath){
		loadAvatar(imagePath);
		
		String detail = ClipboardHelper.getInstance().getLastTextOrEmpty();
		ShareSourceInfo imageInfo = new ShareSourceInfo(detail);
		
		TextView appInfo = (TextView)findViewById(R.id.app_name);
		if(imageInfo.valid){
			appInfo.setVisibility(View.VISIBLE);
			// Locale.ENGLISH keeps the formatting independent of the device locale. The label and
			// app name are joined by a space, so a label of "From" and an app named "Cam" give
			// "From Cam".
			String template_from = ResourceUtil.getString(R.string.label_from);
			appInfo.setText(String.format(Locale.ENGLISH, "%1$s %2$s", template_from, imageInfo.appName));
		}
	}
	
	/**
	 * Turns the file name into a path in the thumbnail store and loads it with Picasso into
	 * game_avatar, resized to a square of SHARE_IMAGE_SIZE on each side.
	 */
	private void loadAvatar(String imageFileName){
		File gameImageFile = new File(StoragePaths.getInstance().getBuzzThumbPath(imageFileName));
		AppContext.getPicasso()
		.load(Uri.fromFile(gameImageFile))
		.resize(Dimens.SHARE_IMAGE_SIZE, Dimens.SHARE_IMAGE_SIZE)
		.into((ImageView)findViewById(R.id.game_avatar));
	}
}
