/*
 * A RecyclerView that damps vertical flings and passes horizontal ones through unchanged.
 */
package com.zalsabex.video.player;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public final class LessSensitiveListView
extends RecyclerView
{
    // Scales the vertical fling velocity down to a tenth
    @Override
    public final boolean fling( int velocityX,  int velocityY) {
        // Example: a vertical velocity of 8000 becomes 800. The cast truncates toward zero, so -15
        // becomes -1.
        return super.fling(velocityX, (int)(velocityY * 0.1D));
    }

    public LessSensitiveListView(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }


}
