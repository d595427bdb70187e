/*
 * Rounded-corner thumbnail for one media item of the latest buzz shown in BBProfileBuzzItemView.
 * loadMedia fetches the image through Picasso at the owner's square icon size, and onClick opens
 * the buzz detail screen for the stored user id.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.manager.core.ActivityNavigator;
import com.veltenex.ui.image.BTRoundedCornerImageView;

final class BuzzMediaImageView extends BTRoundedCornerImageView {
    final BBProfileBuzzItemView owner;
    private long userId;

    public BuzzMediaImageView(BBProfileBuzzItemView owner, Context context, long userId) {
        super(context);
        this.owner = owner;
        this.userId = userId;
    }

    public final void loadMedia(BBBuzzMediaInfo media) {
        // Resizing both sides to iconSize and then applying centerCrop fills the square by cutting
        // off the longer side. noFade shows the image without a fade-in.
        AppContext.getPicasso().load(AppConfig.resolveUri(media.getFileId())).resize(BBProfileBuzzItemView.iconSize, BBProfileBuzzItemView.iconSize).centerCrop().noFade()
                .into(this);
    }

    public final void onClick(View v) {
        ActivityNavigator.openBuzzDetail(v.getContext(), userId, false, null, -1L);
    }
}
