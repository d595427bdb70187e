package com.zalsabex.ui.view.flash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.veltenex.loop.UiLoop;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the selected images (off the UI thread) as square frames of FRAME_SIZE, center-cropped,
 * then hands them to the frame animation and starts it.
 */
final class ImageLoadTask implements Runnable {
    static final int FRAME_SIZE = 480;
    final BBFlashAdjustView view;

    ImageLoadTask(BBFlashAdjustView view) {
        this.view = view;
    }

    @Override
    public void run() {
        final List<Bitmap> frames = new ArrayList<Bitmap>();
        if (view.selectedImages != null)
            for (String path : view.selectedImages) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / FRAME_SIZE);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap != null)
                    frames.add(ThumbnailUtils.extractThumbnail(bitmap, FRAME_SIZE, FRAME_SIZE));
            }
        UiLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                view._hideOp();
                if (view.frameAnimation == null)
                    return;
                for (Bitmap frame : frames)
                    view.frameAnimation.addFrame(frame);
                view.frameAnimation.start();
            }
        });
    }
}
