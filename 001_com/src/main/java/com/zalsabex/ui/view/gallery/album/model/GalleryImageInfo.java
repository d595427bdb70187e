package com.zalsabex.ui.view.gallery.album.model;

/** One image of a gallery album: its file path and whether the user has selected it. */
public class GalleryImageInfo {

    private final String path;
    private boolean selected;

    public GalleryImageInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
