package com.veltenex.ui.gallery.album;

import android.view.View;
import android.view.animation.Animation;

/**
 * The action bar slides out to the top and is gone when it ends.
 */
final class SlideOutToTopListener implements Animation.AnimationListener {
    final BBGalleryAlbumMultipleSelectView selectView;

    SlideOutToTopListener(BBGalleryAlbumMultipleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.selectView.m_actionBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
