/*
 * Item decoration that draws a vertical line along the right edge of each visible RecyclerView
 * child, inset top and bottom by the spacing.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class SeparatorItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private final int spacing;

    SeparatorItemDecoration(int spacing, int color, int width) {
        super();
        this.spacing = spacing;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // getX and getY include translation, so lines follow moving children; a child at y 0,
            // height 100 and spacing 10 gets a line from 10 to 90.
            c.drawLine(
                    child.getX() + child.getWidth(),
                    child.getY() + spacing,
                    child.getX() + child.getWidth(),
                    child.getY() + child.getHeight() - spacing, paint);
        }
    }

}
