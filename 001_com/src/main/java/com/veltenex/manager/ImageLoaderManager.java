package com.veltenex.manager;

import com.squareup.picasso.Picasso;
import com.veltenex.app.AppContext;

/**
 * Hands out the app's image loader.
 */
public final class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    /** The app-wide Picasso that image views load through. */
    public Picasso getLoader() {
        return AppContext.getImageLoader();
    }
}
