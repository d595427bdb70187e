/*
 * Abstract base that holds a layer id fixed at construction, plus a settable DoodleTransform and
 * Drawable. Callers read the transform and drawable through final accessors, while layerId has no
 * getter here.
 */
package com.zalsabex.video.doodle;

import android.graphics.drawable.Drawable;

import com.veltenex.ui.view.doodle.DoodleTransform;

public abstract class DoodleLayer {
    private int layerId;
    private DoodleTransform doodleView;
    private Drawable drawable;

    public final DoodleTransform getDoodleView() {
        return this.doodleView;
    }

    public final void setDoodleView(DoodleTransform doodleView) {
        this.doodleView = doodleView;
    }

    public final void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public final Drawable getDrawable() {
        return this.drawable;
    }

    public DoodleLayer(int layerId) {
        this.layerId = layerId;
    }
}
