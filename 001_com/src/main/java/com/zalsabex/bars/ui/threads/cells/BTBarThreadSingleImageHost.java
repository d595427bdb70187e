/*
 * Supplies a thread list row with one thumbnail and a content preview. createUI builds a holder
 * over the inflated layout and stores it as the view's tag, and onBindData later casts that tag
 * back. A bound view must therefore come from this host's createUI. onBindData picks the thumbnail
 * source from the thread's attachment data and falls back to the bar cover image.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

public class BTBarThreadSingleImageHost extends BTBarThreadsBaseItemHost
{
    /**
     * These are the values setDividerType expects. Half is the default.
     */
    public static final int DIVIDER_TYPE_HALF = 0;
    public static final int DIVIDER_TYPE_FULL = 1;
    protected int mDividerType = DIVIDER_TYPE_HALF;

    @Override
    public int getItemViewType() {
        // Type 1 separates this row from the multi-image host (2) and the video host (3).
        return 1;
    }

    public BTBarThreadSingleImageHost(BTBarThreadInfo info, String currentUserName, boolean allowAuthorExpand, boolean showStickyTag) {
        super(info, currentUserName, allowAuthorExpand, showStickyTag);
    }

    @Override
    public View createUI(Context context) {
        View view = super.createUI(context);
        BTBarThreadSingleImageHost$Holder holder = new BTBarThreadSingleImageHost$Holder();
        holder.mTitle = (TextView) view.findViewById(R.id.bars_thread_title);
        holder.mAuthorText = (TextView) view.findViewById(R.id.bars_thread_author);
        holder.mTimeText = (TextView) view.findViewById(R.id.bars_thread_active_time);
        holder.mViewCount = (TextView) view.findViewById(R.id.bars_thread_view_count);
        holder.mPostCount = (TextView) view.findViewById(R.id.bars_thread_comment_count);
        holder.mBarThreadThumbView = (BTBarThreadThumbView) view.findViewById(R.id.thread_overview_image);
        holder.mBanner = (TextView) view.findViewById(R.id.thread_banner_text);
        holder.mDivider = view.findViewById(R.id.bar_thread_divider);
        holder.mBackgroundView = view.findViewById(R.id.bar_thread_background_linearlayout);
        holder.mStickyTagView = view.findViewById(R.id.content_sticky_tag);
        holder.mContent = (BTextView) view.findViewById(R.id.bar_thread_content);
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
        BTBarThreadSingleImageHost$Holder holder = (BTBarThreadSingleImageHost$Holder) view.getTag();
        setBannerType(holder);
        String imageUrl;
        // A non-null raw attachment URL selects the URL path. If the thumbnail URL is empty, the
        // bar cover is shown as a full image. Otherwise the cover id is set first and then the URL
        // is loaded.
        if (m_data.getAttachmentRawUrl() != null) {
            imageUrl = m_data.getAttachmentThumbUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                holder.mBarThreadThumbView.setFullImageWithImageId(m_data.getBarCoverId());
            } else {
                holder.mBarThreadThumbView.setBarCoverId(m_data.getBarCoverId());
                holder.mBarThreadThumbView.setImageUrl(imageUrl);
            }
        } else {
            BTBarThreadInfo threadInfo = m_data;
            List<AttachmentRawImage> rawImages = threadInfo.getAttachmentRawImageList();
            // When there is no raw URL, the first raw image attachment is shown. For example, a
            // list of two images shows only the first. A null or empty list passes an empty image
            // id instead.
            if (rawImages != null && rawImages.size() > 0) {
                holder.mBarThreadThumbView.setThumbImageWithImageId(rawImages.get(0).filename);
            } else {
                holder.mBarThreadThumbView.setThumbImageWithImageId("");
            }
        }
        // The content text is set on every bind and replaces whatever the view showed before.
        holder.mContent.setText(m_data.getContent());
    }

    @Override
    public boolean isRightView(View view) {
        return true;
    }

    /**
     * Takes DIVIDER_TYPE_HALF or DIVIDER_TYPE_FULL, and any other int is stored as given.
     */
    public void setDividerType(int dividerType) {
        this.mDividerType = dividerType;
    }
}
