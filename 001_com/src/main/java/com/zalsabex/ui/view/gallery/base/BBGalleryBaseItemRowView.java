/*
 * Row base class: subclasses build a fixed set of children in createItems and make them reusable
 * in resetItems.
 */
package com.zalsabex.ui.view.gallery.base;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class BBGalleryBaseItemRowView extends LinearLayout {

    public BBGalleryBaseItemRowView(Context context) {
        super(context);
    }

    protected abstract void resetItems();
    protected abstract void createItems(final Context context);
}
