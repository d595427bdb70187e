package com.veltenex.ui.control.profile.image;

import android.view.View;

/**
 * Supplies the item views of a draggable image grid: the grid asks for getCount() views and
 * builds each with getView(position).
 */
public abstract class BaseImageAdapter {

    public abstract int getItemCount();

    public abstract View createView(int position);

    public int getCount() {
        return getItemCount();
    }

    public View getView(int position) {
        return createView(position);
    }
}
