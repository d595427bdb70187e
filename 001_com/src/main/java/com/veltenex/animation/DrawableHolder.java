package com.veltenex.animation;

import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

/**
 * One animated bitmap drawn by its owner view: its position (the top-left corner, x and y are the
 * animated properties), its alpha (0 to 255) and its size, the drawable's size times the scale.
 * getRect() is the drawing area at the origin; the owner translates the canvas to x, y first.
 */
public final class DrawableHolder {

    private final BitmapDrawable drawable;

    private final RectF rect;

    private float x;

    private float y;

    private int alpha = 255;

    public DrawableHolder(BitmapDrawable drawable, float scale) {
        this.drawable = drawable;
        this.rect = new RectF(0f, 0f, drawable.getIntrinsicWidth() * scale, drawable.getIntrinsicHeight() * scale);
    }

    public BitmapDrawable getDrawable() {
        return drawable;
    }

    public RectF getRect() {
        return rect;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
