/*
 * Interpolates between two points but returns only the offset from the start, (end - start) *
 * fraction on each axis truncated to int. Example: from (10, 0) to (110, 0) at fraction 0.5 it
 * gives (50, 0).
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.graphics.Point;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class PointEvaluator implements TypeEvaluator
{
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue)
    {
        Point start = (Point)startValue;
        Point end = (Point)endValue;
        return new Point((int)((float)(end.x - start.x) * fraction), (int)((float)(end.y - start.y)
                * fraction));
    }
}
