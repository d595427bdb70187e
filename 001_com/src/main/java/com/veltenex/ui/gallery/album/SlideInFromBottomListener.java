package com.veltenex.ui.gallery.album;

import android.view.View;
import android.view.animation.Animation;

/**
 * The selectBar shows as it starts sliding in from the bottom.
 */
final class SlideInFromBottomListener implements Animation.AnimationListener {
    final BBGalleryAlbumMultipleSelectView selectView;

    SlideInFromBottomListener(BBGalleryAlbumMultipleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (this.selectView.selectBar != null) {
            this.selectView.selectBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
