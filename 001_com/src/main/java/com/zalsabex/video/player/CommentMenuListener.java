/*
 * Acts on the choice from a comment's long-press menu, using the activity, popup holder, item view
 * and video held by the owning CommentLongClickListener. Option 0 starts a reply in the popup's
 * input field. Option 1 opens a nested report menu whose choice goes to a
 * CommentDeleteMenuListener. Option 2 runs TokenCheckCallable for the comment on a background
 * thread and passes the finished task to a VideoDeleteHandler on the UI thread. Any other option
 * value does nothing.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.StringIds;
import com.zalsabex.video.VideoViewIds;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BTChatEditText;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;

import java.util.concurrent.Callable;

final class CommentMenuListener implements OnMenuItemClickListener {

    final CommentLongClickListener owner;
    final VideoCard comment;

    @Override
    public final void onMenuItemClick(Object option) {
        // areEqual compares with equals, so the option must be a boxed Integer; an option of any
        // other type matches no branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(option, Integer.valueOf(0))) {
            BTShortVideoPlayerActivity activity = owner.activity;
            BTShortVideoCommentPopup popup = owner.popupRef.element;
            if (popup == null) kotlin.jvm.internal.Intrinsics.throwNpe();

            BTChatEditText commentInput = (BTChatEditText) popup.findCachedView(VideoViewIds.commentInput);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(commentInput, "mCommentPopup!!.commentInput");
            // The reply goes through the popup's input field, so the owner's popup must already
            // exist or the throw above fires.
            BTShortVideoPlayerActivity.replyToComment(activity, commentInput, comment);

        } else if (kotlin.jvm.internal.Intrinsics.areEqual(option, Integer.valueOf(1))) {

            // The report choice is handled by the nested listener, not by this class.
            OnMenuItemClickListener listener = new CommentDeleteMenuListener(this);
            PopupMenu popupMenu = new PopupMenu(owner.activity, ResourceUtil.getString(StringIds.label_report_video_comment));
            popupMenu.setMenuListener(listener);
            // The four reasons are added in a fixed order: porn, illegal activities, scam, others.
            // Each is paired with the activity's value for that reason.
            popupMenu.addItemWithTitle(StringIds.bt_report_porn, -999, Integer.valueOf(BTShortVideoPlayerActivity.getReasonPorn(owner.activity)));
            popupMenu.addItemWithTitle(StringIds.bt_report_illegal_activities, -999, Integer.valueOf(BTShortVideoPlayerActivity.getReasonIllegalActivities(owner.activity)));
            popupMenu.addItemWithTitle(StringIds.bt_report_scam, -999, Integer.valueOf(BTShortVideoPlayerActivity.getReasonScam(owner.activity)));
            popupMenu.addItemWithTitle(StringIds.bt_report_others, -999, Integer.valueOf(BTShortVideoPlayerActivity.getReasonOthers(owner.activity)));
            popupMenu.buildFullscreenMenu();

            // The report menu is anchored to the video info view of the item the owner was built
            // for.
            popupMenu.showAnchored((BTShortVideoInfoView) owner.itemView.findCachedView(VideoViewIds.videoInfoView));

        } else if (kotlin.jvm.internal.Intrinsics.areEqual(option, Integer.valueOf(2))) {

            BTShortVideoInfoModel videoInfoModel = owner.activity.getShortVideoInfoModel();

            VideoItem videoItem = owner.video;
            VideoCard comment = CommentMenuListener.this.comment;
            // Either check throws at once on a null reference, before any background work starts.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(videoItem, "video");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(comment, "comment");
            // Bolts runs the continuation only after the callable finishes. VideoDeleteHandler
            // therefore sees a completed task, with its fault or result, on the main thread where
            // views may be touched.
            bolts.Task.callInBackground((Callable) new TokenCheckCallable(comment)).continueWith((bolts.Continuation) new VideoDeleteHandler(videoInfoModel, videoItem), bolts.Task.UI_THREAD_EXECUTOR);
        }
    }

    CommentMenuListener(CommentLongClickListener owner, VideoCard comment) {

        super();

        this.owner = owner;
        this.comment = comment;
    }
}
