/*
 * Draws a grid thumbnail and, when showLabel is set, overlays a label bitmap in the view's
 * bottom-right corner.
 */
package com.veltenex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;

class BImageGridView$GridThumbAdapter$ThumbView extends AppCompatImageView {
    /**
     * Set for each item in ThumbHolder.bind, so a recycled view does not keep an old label.
     */
    boolean showLabel = false;
    private Bitmap labelBitmap;

    public BImageGridView$GridThumbAdapter$ThumbView(Context context) {
        super(context);
    }

    public BImageGridView$GridThumbAdapter$ThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BImageGridView$GridThumbAdapter$ThumbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            if (this.showLabel) {
                // The label is decoded from resources once and cached for later draws.
                if(this.labelBitmap == null) {
                    this.labelBitmap = ((BitmapDrawable)this.getResources().getDrawable(DrawableRes.gif_label)).getBitmap();
                }

                // Both offsets place the label's far edges Dimens.margin in from the view's right
                // and bottom edges; for a 200 px wide view and a 40 px label, x is 160 minus the
                // margin.
                canvas.drawBitmap(this.labelBitmap, ((float)(this.getWidth() - this.labelBitmap.getWidth() - Dimens.margin)), ((float)(this.getHeight() - this.labelBitmap.getHeight() - Dimens.margin)), null);
            }
        }
        catch(Exception e) {
            // Any exception raised while drawing is logged and swallowed rather than rethrown.
            Logger.logEvent("cannot draw recycled image in BTBarPostImageThumbView - illegal argument");
        }
    }
}
