package com.veltenex.ui.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.widget.EdgeEffect;

/**
 * An EdgeEffect that draws nothing, so no edge glow is shown.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
final class SilentEdgeEffect extends EdgeEffect {

    SilentEdgeEffect(Context context) {
        super(context);
    }

    /**
     * Returning false reports that no further frames are needed, so the glow never animates.
     */
    @Override
    public final boolean draw(Canvas canvas) {
        return false;
    }

}
