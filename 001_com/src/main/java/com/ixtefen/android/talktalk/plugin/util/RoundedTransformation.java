/*
 * A Picasso transformation that redraws a bitmap with rounded corners of the given radius and keys
 * its cache entries by that radius.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class RoundedTransformation implements Transformation {

    private final int radius;

    public RoundedTransformation(final int radius) {
        this.radius = radius;
    }

    @Override
    public final Bitmap transform(final Bitmap source) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP would repeat edge pixels, but the rectangle matches the source size, so only the
        // source itself is drawn through the shader.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);

        // Picasso expects the source to be recycled when a different bitmap is returned. Output is
        // always a new bitmap here, so the source is always recycled.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public final String key() {
        // A radius of 8 gives "rounded(r=8)", so each radius gets its own cache entry.
        return "rounded(r=" + radius + ")";
    }
}
