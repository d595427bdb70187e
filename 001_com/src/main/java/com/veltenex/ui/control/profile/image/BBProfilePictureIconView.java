/*
 * Avatar control fixed to a square icon size with rounded corners that loads its picture through
 * the app's shared Picasso instance.
 */
package com.veltenex.ui.control.profile.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.Dimens;
import com.veltenex.ui.control.BBAvatarControl2;
import com.squareup.picasso.Target;

public class BBProfilePictureIconView extends BBAvatarControl2 {

	private static final int iconSize = Dimens.iconSize;

	public BBProfilePictureIconView(Context context) {
		super(context);
		setupIcon();
	}

	public BBProfilePictureIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupIcon();
	}

	public BBProfilePictureIconView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setupIcon();
        
	}
	
	private void setupIcon() {
		this.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
        this.setCornerRadius(Dimens.cornerRadius);
	}
	
    @Override
    public void setAvatarId(long id) {
        mAvatarId = id;

        // The picture is downscaled to at most the icon size, and the placeholder is shown both
        // while loading and when loading fails. The view itself is the Picasso target that
        // receives the bitmap.
        AppContext.getPicasso()
                .load(AppConfig.resolveUri(String.valueOf(id)))
                .resize(iconSize, iconSize)
                .onlyScaleDown()
                .placeholder(placeHolder)
                .error(placeHolder)
                .into((Target) this);
    }
}
