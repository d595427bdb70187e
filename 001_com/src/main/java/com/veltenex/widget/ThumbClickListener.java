/*
 * Forwards a thumbnail tap to the adapter's ImageClickListener, along with the holder's current
 * position.
 */
package com.veltenex.widget;

import android.view.View;

final class ThumbClickListener implements View.OnClickListener {
    final ThumbHolder holder;
    final BImageGridView$GridThumbAdapter adapter;

    ThumbClickListener(ThumbHolder holder, BImageGridView$GridThumbAdapter owner) {
        this.holder = holder;
        this.adapter = owner;
    }

    @Override
    public final void onClick(View view) {
        // Both the listener and the position are read at click time, so a later setOnImageClick or
        // rebind takes effect; with no listener set, the tap is ignored.
        if(this.holder.owner.clickListener != null) {
            this.holder.owner.clickListener.onClick(this.holder.position);
        }
    }
}
