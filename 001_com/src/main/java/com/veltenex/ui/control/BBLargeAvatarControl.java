package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.squareup.picasso.Target;

/**
 * An avatar shown large (the flip card): the image is loaded at the size the caller gives instead
 * of the small list size.
 */
public class BBLargeAvatarControl extends BBAvatarControl2 {

    public BBLargeAvatarControl(Context context) {
        super(context);
    }

    public BBLargeAvatarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBLargeAvatarControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAvatarId(long avatarId, int width, int height) {
        mAvatarId = avatarId;
        AppContext.getPicasso()
                .load(AppConfig.resolveUri(String.valueOf(mAvatarId)))
                .resize(width, height)
                .centerCrop()
                .placeholder(placeHolder)
                .error(placeHolder)
                .into((Target) this);
    }
}
