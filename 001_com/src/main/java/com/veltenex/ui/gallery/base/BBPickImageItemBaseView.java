package com.veltenex.ui.gallery.base;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A pickable grid cell: an image view of type V showing an item of type I. Subclasses create
 * m_image and bind the item in setImageInfo.
 */
public abstract class BBPickImageItemBaseView<V extends ImageView, I> extends RelativeLayout {

    protected final Class<I> itemClass;

    protected V m_image;

    protected I m_item;

    public BBPickImageItemBaseView(Context context, Class<I> itemClass) {
        super(context);
        this.itemClass = itemClass;
    }

    public abstract void setImageInfo(I item);
}
