/*
 * Loads the default cover resource as a bitmap; ImagePopup.loadCover runs it in the background
 * when the cover id is 0, and CoverLoadContinuation then displays the result.
 */
package com.veltenex.image;

import android.graphics.drawable.BitmapDrawable;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.log.ResourceUtil;

import java.util.concurrent.Callable;

final class DefaultCoverTask implements Callable {

    final ImagePopup popup;

    DefaultCoverTask(ImagePopup popup) {
        this.popup = popup;
    }

    @Override
    public final Object call() {
        BitmapDrawable d = (BitmapDrawable) ResourceUtil.getDrawable(DrawableRes.dl_cover_default);
        return d.getBitmap();
    }
}
