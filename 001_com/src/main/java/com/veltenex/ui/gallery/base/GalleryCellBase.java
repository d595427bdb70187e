package com.veltenex.ui.gallery.base;

import android.view.View;

import com.veltenex.ui.base.SectionItem;

/**
 * A row of a gallery list. Subclasses build and bind their row view and check the type of the data
 * they are given.
 */
public abstract class GalleryCellBase implements SectionItem {

    protected GalleryData m_data;

    public abstract void setData(Object data);

    @Override
    public void onReuse(View view) {
    }

    @Override
    public void onDestroy() {
    }
}
