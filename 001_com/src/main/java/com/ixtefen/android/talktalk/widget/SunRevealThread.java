/*
 * Runs the sun background reveal off the UI thread. It decodes the sun resource, then repeatedly
 * copies it into the view's bitmap, keeping only the pixels inside a growing central circle. After
 * each step it reports progress and posts a redraw.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

final class SunRevealThread extends Thread {

    final SunBg sunBg;

    SunRevealThread(SunBg sunBg) {
        super();
        this.sunBg = sunBg;
    }

    @Override
    public final void run() {
        super.run();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap b1 = BitmapFactory.decodeResource(sunBg.getResources(), sunBg.sunBackgroundRes, options);
        sunBg.sunBitmap = Bitmap.createBitmap(b1.getWidth(), b1.getHeight(), Bitmap.Config.ARGB_8888);

        int width = b1.getWidth();
        int height = b1.getHeight();
        int cx = width / 2, cy = height / 2;
        int[] arrayColorOld = new int[width * height];
        boolean done = false;
        int progress = 0;
        // reveal a growing circle of the source bitmap, 10% of the radius per step
        while (!done) {
            int radius = (int) (cx * progress / 100.0f);
            // Pixels are read again on each step because the previous step zeroed those outside
            // the smaller circle.
            b1.getPixels(arrayColorOld, 0, width, 0, 0, width, height);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The test uses strict less-than, so the first step, with radius 0, keeps no
                    // pixel. The radius is based only on half the width, so pixels farther than cx
                    // from the centre stay clear even at the end.
                    boolean hit = (x - cx) * (x - cx) + (y - cy) * (y - cy) < radius * radius;
                    if (!hit) {
                        arrayColorOld[y * width + x] = 0;
                    }
                }
            }
            sunBg.sunBitmap.setPixels(arrayColorOld, 0, width, 0, 0, width, height);
            progress += 10;
            if (sunBg.progressListener != null) {
                // Called on this worker thread, not the UI thread, with values 10, 20 and so on up
                // to 110.
                sunBg.progressListener.onProgress(progress);
            }
            // Steps use progress 0 through 100, eleven in all, and the loop ends once progress
            // reaches 110. Example: with width 200, cx is 100, and progress 30 gives radius 30.
            done = progress > 100;
            sunBg.post(new InvalidateRunnable(this));
        }
    }

}
