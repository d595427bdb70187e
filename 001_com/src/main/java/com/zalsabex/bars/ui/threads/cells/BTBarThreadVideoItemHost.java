/*
 * Supplies a thread list row for short video posts by reusing the single-image layout with its
 * play overlay made visible. createUI builds a holder over the inflated view and sets it as the
 * tag, which onBindData casts back. The cover shows the video's thumbnail URL when one is present
 * and falls back to the bar cover otherwise.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentShortVideo;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.ixtefen.android.widget.BTextView;

public class BTBarThreadVideoItemHost extends BTBarThreadsBaseItemHost
{
    public static final int DIVIDER_TYPE_HALF = 0;
    public static final int DIVIDER_TYPE_FULL = 1;

    protected int mDividerType = DIVIDER_TYPE_HALF;

    public BTBarThreadVideoItemHost(BTBarThreadInfo info) {
        // Both constructors turn on author expansion and the sticky tag, and this one passes a
        // null user name.
        super(info, null, true, true);
    }

    public BTBarThreadVideoItemHost(BTBarThreadInfo info, String currentUserName){
        super(info, currentUserName, true, true);
    }

    @Override
    public int getItemViewType() {
        // Type 3 separates this row from the single-image host (1), even though both use the same
        // layout.
        return 3;
    }

    @Override
    public View createUI(Context context) {
        View view = super.createUI(context);
        BTBarThreadVideoItemHost$Holder holder = new BTBarThreadVideoItemHost$Holder();
        holder.mTitle = (TextView) view.findViewById(R.id.bars_thread_title);
        holder.mAuthorText = (TextView) view.findViewById(R.id.bars_thread_author);
        holder.mTimeText = (TextView) view.findViewById(R.id.bars_thread_active_time);
        holder.mViewCount = (TextView) view.findViewById(R.id.bars_thread_view_count);
        holder.mPostCount = (TextView) view.findViewById(R.id.bars_thread_comment_count);
        holder.mVideoCover = (BTBarThreadThumbView) view.findViewById(R.id.thread_overview_image);
        holder.mBanner = (TextView) view.findViewById(R.id.thread_banner_text);
        holder.mDivider = view.findViewById(R.id.bar_thread_divider);
        holder.mBackgroundView = view.findViewById(R.id.bar_thread_background_linearlayout);
        holder.mStickyTagView = view.findViewById(R.id.content_sticky_tag);
        holder.mContent = (BTextView) view.findViewById(R.id.bar_thread_content);
        View overlay = view.findViewById(R.id.thread_video_play_overlay);
        // The play overlay is shown once, when the view is created, and is not touched again on
        // each bind.
        overlay.setVisibility(View.VISIBLE);

        view.setTag(holder);
        return view;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_thread_single_image;
    }

    @Override
    public void onBindData(View view) {
        super.onBindData(view);
        BTBarThreadVideoItemHost$Holder holder = (BTBarThreadVideoItemHost$Holder) view.getTag();
        setBannerType(holder);

        AttachmentShortVideo attachmentShortVideo = m_data.getAttachmentShortVideo();
        // Expects the thread to carry a short video attachment. An empty or null thumbUrl shows
        // the bar cover as a full image. Otherwise the cover id is set first and then the
        // thumbnail URL is loaded.
        if (! TextUtils.isEmpty(attachmentShortVideo.thumbUrl)) {
            holder.mVideoCover.setBarCoverId(m_data.getBarCoverId());
            holder.mVideoCover.setImageUrl(attachmentShortVideo.thumbUrl);
        } else {
            holder.mVideoCover.setFullImageWithImageId(m_data.getBarCoverId());
        }
        // The content text is set on every bind and replaces whatever the view showed before.
        holder.mContent.setText(m_data.getContent());
    }

    /**
     * Takes DIVIDER_TYPE_HALF or DIVIDER_TYPE_FULL, and any other int is stored as given.
     */
    public void setDividerType(int dividerType) {
        this.mDividerType = dividerType;
    }
}
