package com.veltenex.app;

import com.squareup.picasso.Picasso;

/**
 * The app's one image loader.
 */
public final class ImageLoader {
    public static Picasso getInstance() {
        return AppContext.getPicasso();
    }

    public static Picasso getPicasso() {
        return AppContext.getPicasso();
    }

    private ImageLoader() {
    }
}
