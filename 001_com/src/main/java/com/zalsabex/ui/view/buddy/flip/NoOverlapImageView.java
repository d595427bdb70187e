/*
 * Image view that reports no overlapping rendering, so its alpha can be applied without an
 * offscreen buffer.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

final class NoOverlapImageView extends AppCompatImageView
{
    NoOverlapImageView(Context context)
    {
        super(context);
    }

    @Override
    public final boolean hasOverlappingRendering()
    {
        return false;
    }
}
