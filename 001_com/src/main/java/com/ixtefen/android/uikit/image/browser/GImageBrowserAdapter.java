package com.ixtefen.android.uikit.image.browser;

import android.content.Context;
import android.view.View;

import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;

import java.util.List;

/**
 * Supplies GImageBrowserView's images: the data list, how to show one item in its image view, and
 * an optional view laid over the image (null for none).
 */
public abstract class GImageBrowserAdapter<T> {

    public abstract List<T> getDataSource();

    public abstract void onBindImage(GTouchImageLoadingView imageView, T data, int position);

    public View getOverlayView(Context context, T data, int position) {
        return null;
    }

    public int getCount() {
        List<T> data = getDataSource();
        return data == null ? 0 : data.size();
    }
}
