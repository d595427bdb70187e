/*
 * Keeps two comment-count displays in step with an observed Integer: the plain number shown in the
 * page's video info view and the formatted label in the comment popup. The popup comes from a
 * shared Kotlin ObjectRef, so it is read at each change rather than captured. It must be filled
 * before the first non-null count arrives.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.StringIds;
import com.zalsabex.video.VideoViewIds;
import com.veltenex.log.DisplayFormat;
import com.ixtefen.android.widget.BTextView;

final class CommentCountObserver<T> implements android.arch.lifecycle.Observer {

    final BTShortVideoPlayerActivity activity;
    final PlayerPageView playerView;
    final kotlin.jvm.internal.Ref.ObjectRef popupHolder;

    @Override
    public final void onChanged(@android.support.annotation.Nullable Object commentCount) {

        Integer count = (Integer) commentCount;
        // A null count leaves both views unchanged.
        if (count != null) {
            BTShortVideoInfoView videoInfoView = (BTShortVideoInfoView) playerView.findCachedView(VideoViewIds.videoInfoView);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(videoInfoView, "playerView.videoInfoView");
            BTextView comments = (BTextView) videoInfoView.findCachedView(VideoViewIds.videoComment);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(comments, "playerView.videoInfoView.videoComment");
            comments.setText((CharSequence) String.valueOf(count.intValue()));

            BTShortVideoCommentPopup popup = (BTShortVideoCommentPopup) popupHolder.element;
            // The info view text has already changed by this point, so a null popup here leaves
            // the two displays out of step.
            if (popup == null) kotlin.jvm.internal.Intrinsics.throwNpe();

            BTextView commentCountView = (BTextView) popup.findCachedView(VideoViewIds.commentCount);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(commentCountView, "mCommentPopup!!.commentCount");
            // Only this label passes the count through DisplayFormat.formatNumber. The info view
            // above gets the raw String.valueOf text, so a count of 1200 shows there as 1200.
            commentCountView.setText((CharSequence) activity.getResources().getString(StringIds.comments_label, DisplayFormat.formatNumber((Number) count)));
        }
    }

    CommentCountObserver(BTShortVideoPlayerActivity activity, PlayerPageView view, kotlin.jvm.internal.Ref.ObjectRef popupHolder) {

        super();

        this.activity = activity;
        this.playerView = view;
        this.popupHolder = popupHolder;
    }
}
