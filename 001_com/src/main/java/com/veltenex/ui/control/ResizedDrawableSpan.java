/*
 * Inline text span that shows a drawable resource at a fixed square size. getDrawable loads the
 * drawable on first use and caches it. If loading the resource throws, a fallback emoji drawable
 * is loaded instead. Either drawable gets bounds of size by size, so the span measures as that
 * square.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.zalsabex.resource.DrawableRes;

class ResizedDrawableSpan extends DynamicDrawableSpan {
    private final Context context;
    private final int drawableResId;
    private final int size;
    private Drawable drawable;

    public ResizedDrawableSpan(Context context, int drawableResId, int iconSize) {
        this.context = context;
        this.drawableResId = drawableResId;
        this.size = iconSize;
    }

    @Override
    public Drawable getDrawable() {
        if (this.drawable == null) {
            try {
                this.drawable = this.context.getResources().getDrawable(this.drawableResId);
                this.drawable.setBounds(0, 0, this.size, this.size);
            } catch (Exception e) {
                this.drawable = this.context.getResources().getDrawable(DrawableRes.emoji_0023);
                this.drawable.setBounds(0, 0, this.size, this.size);
            }
        }

        return this.drawable;
    }
}
