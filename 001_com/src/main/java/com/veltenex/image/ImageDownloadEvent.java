package com.veltenex.image;

import android.graphics.Bitmap;
import android.view.View;

import com.veltenex.manager.file.DownloadCallback2;

import java.lang.ref.WeakReference;

/**
 * Download of one image file for the view that shows it: onFinish gets the file's bytes. The view
 * is held weakly, so it may be gone (null) when the download ends.
 */
public abstract class ImageDownloadEvent implements DownloadCallback2 {

    protected final String m_fileName;
    private final WeakReference<View> imgView;

    public ImageDownloadEvent(String fileName, View imgView) {
        m_fileName = fileName;
        this.imgView = new WeakReference<View>(imgView);
    }

    public final View __getImgView() {
        return imgView.get();
    }

    @Override
    public void onError(int errCode) {
    }

    /** Whether the bytes are a GIF image (they start with "GIF8"). */
    public static boolean isGif(byte[] data) {
        return data != null && data.length >= 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F' && data[3] == '8';
    }

    /**
     * The factor the bitmap's sides are divided by to fit within maxWidth x maxHeight; with
     * shrinkOnly, a bitmap that fits already keeps its size (1).
     */
    public static float thumbScale(Bitmap bitmap, int maxWidth, int maxHeight, boolean shrinkOnly) {
        float scale = Math.max((float) bitmap.getWidth() / maxWidth, (float) bitmap.getHeight() / maxHeight);
        return shrinkOnly ? Math.max(1f, scale) : scale;
    }
}
