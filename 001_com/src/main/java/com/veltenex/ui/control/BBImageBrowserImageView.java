/*
 * A touch-zoomable image view for an image browser. setImage loads a remote thumbnail through
 * Picasso into picassoTarget, or a local GIF through MediaSaverKt into localImageCallback, and the
 * results arrive through those callbacks. Click and long-click listeners are redirected to the
 * parent's image tap listeners, and onBeforeRemove runs when the view is detached.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.veltenex.app.AppContext;
import com.veltenex.image.GifLoadListener;
import com.veltenex.image.MediaSaverKt;
import com.veltenex.manager.StoragePaths;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;

public class BBImageBrowserImageView extends BBTouchImageLoadingView implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Picasso holds Targets weakly, so this field keeps the target alive while the view exists.
     */
    private com.squareup.picasso.Target picassoTarget = new ImageBrowserLoadCallback(this);
    private GifLoadListener localImageCallback = new GifLoadCallback(this);

    private boolean fullSize;
    String imageUrl;
    private boolean isLocal;

    public BBImageBrowserImageView(Context context) {
        super(context);
    }

    public BBImageBrowserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBImageBrowserImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Routes the listener to the tap handling of BBTouchImageLoadingView instead of the
        // standard View click.
        this.setImageOnTapListener(l);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        this.setImageOnLongTapListener(l);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Runs after the standard detach handling.
        this.onBeforeRemove();
    }

    public final void setImage(String thumbPath, String path, boolean shouldShowFullSize, boolean isLocal) {
        this.fullSize = shouldShowFullSize;
        this.imageUrl = thumbPath;
        this.isLocal = isLocal;

        // The remote branch loads the thumbnail uri for path, while the local branch loads
        // thumbPath; imageUrl stores thumbPath in both cases.
        if (!isLocal)
            AppContext.getPicasso().load(StoragePaths.getInstance().getThumbUri(path)).into(picassoTarget);
        else
            MediaSaverKt.loadGifDrawable(thumbPath, localImageCallback);
    }
}
