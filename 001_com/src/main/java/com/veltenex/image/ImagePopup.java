/*
 * Full-screen popup that shows one image over a mostly opaque black backdrop. Remote images and
 * covers load through Picasso into a single ImageLoadCallback, and GIF files go straight to the
 * image view. A cover id of 0 instead takes a background task for the bundled default cover.
 * Touches reach the gesture detector through PopupImageView, and a confirmed single tap dismisses
 * the popup.
 */
package com.veltenex.image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.ViewGroup;

import bolts.Task;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.manager.StoragePaths;
import com.veltenex.ui.control.PopupController;
import com.squareup.picasso.Target;

public final class ImagePopup extends PopupController {

    final PopupImageView imageView;
    final GestureDetector gestureDetector;
    /**
     * Held in a field so the Picasso target stays strongly referenced while it loads.
     */
    private Target loadCallback = new ImageLoadCallback(this);

    public ImagePopup(Context context) {
        super(context);

        imageView = new PopupImageView(this, context);
        gestureDetector = new GestureDetector(context, new TapDismissListener(this));
        m_popup.setBackgroundDrawable(new ColorDrawable(0xE0000000));
        setContentView(imageView);
    }

    public final void loadUrl(String url) {
        AppContext.getPicasso().load(AppConfig.resolveUri(url)).into(loadCallback);
    }

    public final void loadGifFile(String gifFile) {
        imageView.setImageGifFile(StoragePaths.getInstance().getBuzzImagePath(gifFile));
    }

    public final void loadCover(long coverId) {
        // The numeric id becomes the string that AppConfig.resolveUri turns into the load uri; the
        // default cover shows while it loads.
        if (coverId != 0) {
            String url = String.valueOf(coverId);
            AppContext.getPicasso().load(AppConfig.resolveUri(url))
                    .placeholder(DrawableRes.dl_cover_default)
                    .into(loadCallback);
        } else {
            Task.callInBackground(new DefaultCoverTask(this)).continueWithTask(new CoverLoadContinuation(this), Task.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    protected final void _preShow() {
        super._preShow();
        m_popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        m_popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
