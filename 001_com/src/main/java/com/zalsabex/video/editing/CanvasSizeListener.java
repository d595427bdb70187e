/*
 * Sizes the video preview and the doodle canvas once the player reports the video's dimensions.
 * The preview height is the screen width scaled by the video's aspect ratio, with width and height
 * swapped when the activity's rotation is 90 or 270. If that height exceeds the usable screen
 * height, the video view switches to its tall layout, and otherwise to its normal one. The canvas
 * then gets the full screen width and the same scaled height, applied later through a posted
 * CanvasResizeRunnable. Player start and resume events also resume the audio mixer.
 */
package com.zalsabex.video.editing;

import android.os.Build;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.rtmp.app.widget.VideoControllerListener;

final class CanvasSizeListener implements VideoControllerListener
{
    final BTVideoEditActivity activity;

    CanvasSizeListener(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onVideoSizeChanged(int width, int height)
    {
        // This is triggered when we know the dimension of the video.
        int screenWidth = ScreenUtils.getScreenWidth();
        // Below Lollipop, the status bar height is subtracted to get the usable height.
        int screenHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? ScreenUtils.getScreenHeight()
                : ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight();

        int previewHeight;
        // A rotation of 90 or 270 makes the displayed aspect height over width. For example, a
        // 1920x1080 video at rotation 90 on a 1080-wide screen gives 1080*1920/1080 = 1920, which
        // on a 1794-high screen picks the tall layout. Multiplying before dividing keeps the
        // integer result exact enough.
        if (activity.rotation == 90 || activity.rotation == 270)
        {
            previewHeight = screenWidth * width / height;
        }
        else
        {
            previewHeight = screenWidth * height / width;
        }

        if (previewHeight > screenHeight)
        {
            activity.videoView.applyTallLayout();
        }
        else
        {
            activity.videoView.applyNormalLayout();
        }

        // The canvas height uses the same rotated ratio. Float division keeps it from truncating to
        // 0: 720/1280*1080 = 607.5, which becomes 607.
        previewHeight = (activity.rotation == 90 || activity.rotation == 270)
                ? (int) ((float) width / height * screenWidth)
                : (int) ((float) height / width * screenWidth);

        // The canvas's existing params object is edited in place and handed to the runnable; no
        // new params object is built.
        android.support.design.widget.CoordinatorLayout.LayoutParams canvasLayoutParams =
                (android.support.design.widget.CoordinatorLayout.LayoutParams) activity.doodleCanvas.getLayoutParams();
        canvasLayoutParams.width = screenWidth;
        canvasLayoutParams.height = previewHeight;
        // Posting defers setLayoutParams to the canvas's queue, after this callback has returned.
        activity.doodleCanvas.post(new CanvasResizeRunnable(this, canvasLayoutParams));
    }

    @Override
    public final void onResumed()
    {
        activity.audioMixer.resume();
    }

    @Override
    public final void onStarted()
    {
        activity.audioMixer.resume();
    }
}
