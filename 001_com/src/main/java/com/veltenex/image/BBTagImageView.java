/*
 * Image view that paints a tag bitmap over its bottom-right corner after the normal image;
 * setTagResId loads it at once, and onDraw reloads it from the stored id while it is missing.
 */
package com.veltenex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.veltenex.log.ResourceUtil;

public class BBTagImageView extends ImageView {
    private Bitmap tagBitmap;

    public BBTagImageView(Context context) {
        super(context);
    }

    public BBTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int tagResId = 0;

    /**
     * The resource must be a BitmapDrawable, or the cast throws ClassCastException.
     */
    public void setTagResId(int resId) {
        tagResId = resId;
        BitmapDrawable d = (BitmapDrawable) ResourceUtil.getDrawable(resId);
        tagBitmap = d.getBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tagBitmap == null && tagResId > 0) {
            BitmapDrawable d = (BitmapDrawable) ResourceUtil.getDrawable(tagResId);
            tagBitmap = d.getBitmap();
        }

        if (tagBitmap != null) {
            // Inset by 4 pixels: in a 200x100 view a 20x10 tag is drawn at (176, 86).
            canvas.drawBitmap(
                    tagBitmap,
                    this.getWidth() - tagBitmap.getWidth() - 4,
                    this.getHeight() - tagBitmap.getHeight() - 4,
                    null);
        }
    }
}
