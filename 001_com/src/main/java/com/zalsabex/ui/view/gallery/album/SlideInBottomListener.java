package com.zalsabex.ui.view.gallery.album;

import android.view.View;
import android.view.animation.Animation;

/**
 * The bottomBar shows as it starts sliding in from the bottom.
 */
final class SlideInBottomListener implements Animation.AnimationListener {
    final BBGalleryAlbumMultipleSelectView selectView;

    SlideInBottomListener(BBGalleryAlbumMultipleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (this.selectView.bottomBar != null) {
            this.selectView.bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
