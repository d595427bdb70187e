package com.ixtefen.android.uikit.image.loading;

/**
 * A load of an image for an ImageLoadingView: started with execute, stopped with cancelRequest,
 * told by onDestroy that its view is gone.
 */
public interface ImageLoadingTask {

    void execute();

    void cancelRequest();

    void onDestroy();
}
