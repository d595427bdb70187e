package com.veltenex.ui.gallery.album.data;

import com.veltenex.ui.gallery.base.GalleryData;

import java.util.ArrayList;
import java.util.List;

/**
 * The items shown in one gallery row.
 */
public class AlbumDataList<T> implements GalleryData {

    private final List<T> items;

    public AlbumDataList() {
        this(new ArrayList<T>());
    }

    public AlbumDataList(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }
}
