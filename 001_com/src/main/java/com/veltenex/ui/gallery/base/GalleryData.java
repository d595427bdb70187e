package com.veltenex.ui.gallery.base;

/**
 * The data of one gallery cell (a row of albums, images or stickers).
 */
public interface GalleryData {
}
