package com.veltenex.ui.gallery.album;

import android.view.View;
import android.view.animation.Animation;

/**
 * The selectBar slides out to the bottom and is gone when it ends.
 */
final class SlideOutToBottomListener implements Animation.AnimationListener {
    final BBGalleryAlbumMultipleSelectView selectView;

    SlideOutToBottomListener(BBGalleryAlbumMultipleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.selectView.selectBar != null) {
            this.selectView.selectBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
