/*
 * Draws a circular avatar with a live-status icon layered on top inside a FrameLayout. The
 * constructor adds both children with fixed layout params. After that, setAvatar fills the image
 * asynchronously through the app's Picasso instance and setLive only toggles the icon, so the two
 * calls are independent and can come in any order.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.log.Dimens;
import com.ixtefen.android.talktalk.widget.TTCircleImageView;

final class LiveAvatarView extends FrameLayout {
    final BLiveInfoItem item;
    private TTCircleImageView avatarImage;
    private ImageView liveIcon;

    public LiveAvatarView(BLiveInfoItem item, @NonNull Context context) {
        super(context);
        this.item = item;
        FrameLayout.LayoutParams avatarParams = new FrameLayout.LayoutParams(Dimens.avatarSize, Dimens.avatarSize);
        avatarParams.bottomMargin = Dimens.bottomMargin;
        // -2 is LayoutParams.WRAP_CONTENT, so the icon keeps its drawable's own size.
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(-2, -2);
        // Pins the icon to the lower right.
        iconParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        this.avatarImage = new TTCircleImageView(context);
        this.liveIcon = new ImageView(context);
        this.addView(this.avatarImage, avatarParams);
        this.addView(this.liveIcon, iconParams);
    }

    public final void setAvatar(String url) {
        // A null or empty url is ignored and leaves whatever image is already shown; a valid url
        // shows the default avatar drawable while loading and is resized to the avatar size.
        if (!TextUtils.isEmpty(url)) {
            AppContext.getPicasso().load(url).placeholder(R.drawable.avatar_def).resize(Dimens.avatarSize, Dimens.avatarSize).noFade().into(this.avatarImage);
        }

    }

    public final void setLive(boolean live) {
        if (live) {
            this.liveIcon.setVisibility(View.VISIBLE);
            this.liveIcon.setImageResource(R.drawable.perfile_ic_live);
        } else {
            // INVISIBLE keeps the icon in layout instead of removing it, and the drawable set
            // earlier stays attached for the next time it is shown.
            this.liveIcon.setVisibility(View.INVISIBLE);
        }

    }
}
