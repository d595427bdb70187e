package com.veltenex.ui.control.elementgrid;

/**
 * A deletable grid cell that knows the size of what it shows (an image's width and height).
 */
public interface ElementGridItem extends GridItemHost {
    int getWidth();

    int getHeight();
}
