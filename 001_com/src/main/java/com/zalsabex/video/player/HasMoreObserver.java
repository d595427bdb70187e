/*
 * Passes an observed has-more flag to the comment list in the shared popup, telling the list
 * whether more comments can be loaded.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.ListViewWithLoadMore;
import com.zalsabex.video.VideoViewIds;

final class HasMoreObserver<T> implements android.arch.lifecycle.Observer {
    @Override
    public final void onChanged(@android.support.annotation.Nullable Object result) {
        Boolean hasMore = (Boolean) result;
        // Null is ignored and the list keeps its earlier flag; a non-null value needs the popup
        // holder to be filled.
        if (hasMore != null) {
            BTShortVideoCommentPopup popup = (BTShortVideoCommentPopup) holder.element;
            if (popup == null) kotlin.jvm.internal.Intrinsics.throwNpe();

            ((ListViewWithLoadMore) popup.findCachedView(VideoViewIds.commentList)).setHasMore(hasMore);
        }
    }

    final kotlin.jvm.internal.Ref.ObjectRef holder;

    HasMoreObserver(kotlin.jvm.internal.Ref.ObjectRef holder) {

        super();

        this.holder = holder;
    }
}
