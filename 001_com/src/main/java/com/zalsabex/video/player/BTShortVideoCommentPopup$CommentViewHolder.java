/*
 * Row holder for the comment list; it keeps the row view and the popup that created it, and adds
 * no behavior.
 */
package com.zalsabex.video.player;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class BTShortVideoCommentPopup$CommentViewHolder extends RecyclerView.ViewHolder {
    final BTShortVideoCommentPopup popup;

    public BTShortVideoCommentPopup$CommentViewHolder(BTShortVideoCommentPopup popup, View view) {
        super(view);
        this.popup = popup;
    }
}
