/*
 * Delivers a fetched comment list to the popup held by the CommentLoadClickListener that requested
 * it. A null list is skipped and the popup keeps its current comments.
 */
package com.zalsabex.video.player;

import java.util.ArrayList;

final class ReopenCommentsObserver<T> implements android.arch.lifecycle.Observer {

    @Override
    public final void onChanged(@android.support.annotation.Nullable Object result) {
        ArrayList<VideoCard> comments = (ArrayList<VideoCard>) result;
        if (comments != null) {
            BTShortVideoCommentPopup popup = (BTShortVideoCommentPopup) parent.dialog.element;
            if (popup == null) kotlin.jvm.internal.Intrinsics.throwNpe();

            popup.setComments(comments);
        }
    }

    final CommentLoadClickListener parent;

    ReopenCommentsObserver(CommentLoadClickListener parent) {

        super();

        this.parent = parent;
    }
}
