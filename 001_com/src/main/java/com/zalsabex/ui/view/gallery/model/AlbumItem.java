package com.zalsabex.ui.view.gallery.model;

import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;

import java.util.ArrayList;
import java.util.List;

/** One album (media-store bucket) of the gallery: its id, name and images, newest first. */
public class AlbumItem {

    private final long albumId;
    private final String albumName;
    private final List<GalleryImageInfo> images = new ArrayList<GalleryImageInfo>();

    public AlbumItem(long albumId, String albumName) {
        this.albumId = albumId;
        this.albumName = albumName;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public List<GalleryImageInfo> getImages() {
        return images;
    }

    /** The album's cover is its first (newest) image, or null for an empty album. */
    public String getCoverPath() {
        return images.isEmpty() ? null : images.get(0).getPath();
    }
}
