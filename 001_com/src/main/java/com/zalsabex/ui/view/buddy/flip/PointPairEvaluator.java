/*
 * Linear interpolation between two points that returns absolute positions: start plus (end -
 * start) * fraction, each axis truncated to int. Example: from (300, 50) to (40, 50) at fraction
 * 0.5, dx is -130, giving (170, 50).
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.graphics.Point;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class PointPairEvaluator implements TypeEvaluator
{
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue)
    {
        Point startPoint = (Point) startValue;
        Point endPoint = (Point) endValue;
        int dx = (int) ((float) (endPoint.x - startPoint.x) * fraction);
        int dy = (int) ((float) (endPoint.y - startPoint.y) * fraction);
        return new Point(startPoint.x + dx, startPoint.y + dy);
    }
}
