/*
 * Rounded-corner image that shows one media thumbnail and, through onClick, opens the detail
 * screen for the user ID fixed at construction.
 */
package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.app.AppContext;
import com.veltenex.app.MediaUriResolver;
import com.veltenex.manager.core.ActivityNavigator;
import com.veltenex.ui.image.BTRoundedCornerImageView;

final class ProfileAvatarImageView extends BTRoundedCornerImageView {

    private long userId;

    public ProfileAvatarImageView(Context context, long userId) {
        super(context);
        this.userId = userId;
    }

    public final void loadMedia(BBBuzzMediaInfo media) {
        // Picasso loads the URI resolved from the media's file ID, resizes it to a
        // thumbSize-by-thumbSize square, center-crops it and shows it without a fade.
        AppContext.getPicasso().load(MediaUriResolver.resolveUri(media.getFileId())).resize(BTSettingProfileView.thumbSize, BTSettingProfileView.thumbSize).centerCrop().noFade().into(this);
    }

    public final void onClick(View clicked) {
        ActivityNavigator.openBuzzDetail(clicked.getContext(), this.userId, false, null, -1L);
    }
}
