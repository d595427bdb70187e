package com.veltenex.ui.gallery.base;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A horizontal row of gallery cells. Subclasses add their cells in initItems, called from their
 * constructor, and make hidden cells visible again in showAllItems.
 */
public abstract class BBGalleryBaseItemRowView extends LinearLayout {

    public BBGalleryBaseItemRowView(Context context) {
        super(context);
    }

    protected abstract void initItems(Context context);

    protected abstract void showAllItems();
}
