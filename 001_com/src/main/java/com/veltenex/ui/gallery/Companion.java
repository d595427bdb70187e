package com.veltenex.ui.gallery;

import com.zalsabex.ui.view.gallery.GalleryManager;
import com.zalsabex.ui.view.gallery.model.AlbumItem;

import java.util.List;

/**
 * The gallery's state shared by its screens: the file types it shows (the caller's
 * "support_type", null for all images) and the albums loaded for them, which GalleryManager
 * keeps. release() drops both.
 */
public final class Companion {

    private static Companion instance;

    private String[] supportTypes;

    private Companion() {
    }

    public static synchronized Companion getInstance() {
        if (instance == null) {
            instance = new Companion();
        }
        return instance;
    }

    public void setSupportTypes(String[] supportTypes) {
        this.supportTypes = supportTypes;
    }

    /** Loads the albums of the support types in the calling thread. */
    public void loadAlbums() {
        GalleryManager.getInstance().loadMediaNow(supportTypes);
    }

    /** The albums of the last load. */
    public List<AlbumItem> getAlbums() {
        return GalleryManager.getInstance().getAlbums();
    }

    public static synchronized void release() {
        GalleryManager.getInstance().release();
        instance = null;
    }
}
