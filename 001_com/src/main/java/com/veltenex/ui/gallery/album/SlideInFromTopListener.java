package com.veltenex.ui.gallery.album;

import android.view.View;
import android.view.animation.Animation;

/**
 * The action bar shows as it starts sliding in from the top.
 */
final class SlideInFromTopListener implements Animation.AnimationListener {
    final BBGalleryAlbumMultipleSelectView selectView;

    SlideInFromTopListener(BBGalleryAlbumMultipleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.selectView.m_actionBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
