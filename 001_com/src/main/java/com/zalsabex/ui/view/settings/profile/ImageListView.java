package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.log.Dimens;
import com.veltenex.ui.control.BBAvatarControl2;

import java.util.ArrayList;

/**
 * A row of the profile's images, one thumbnail for each image id; hidden while the count is 0.
 */
final class ImageListView extends LinearLayout {

    ImageListView(Context context) {
        super(context);
    }

    void setImageCount(int count) {
        setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    void setImages(ArrayList images) {
        removeAllViews();
        for (Object id : images) {
            BBAvatarControl2 imageView = new BBAvatarControl2(getContext());
            imageView.setAvatarId(((Long) id).longValue());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(BTSettingProfileView.thumbSize,
                    BTSettingProfileView.thumbSize);
            params.setMargins(0, 0, Dimens.smallMargin, 0);
            addView(imageView, params);
        }
    }
}
