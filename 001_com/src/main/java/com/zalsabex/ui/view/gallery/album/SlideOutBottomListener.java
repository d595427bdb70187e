package com.zalsabex.ui.view.gallery.album;

import android.view.View;
import android.view.animation.Animation;

/**
 * The bottomBar slides out to the bottom and is gone when it ends.
 */
final class SlideOutBottomListener implements Animation.AnimationListener {
    final BBGalleryAlbumMultipleSelectView selectView;

    SlideOutBottomListener(BBGalleryAlbumMultipleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.selectView.bottomBar != null) {
            this.selectView.bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
