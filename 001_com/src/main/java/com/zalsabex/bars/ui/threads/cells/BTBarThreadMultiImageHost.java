/*
 * Supplies a thread list row that shows three image thumbnails beside the shared thread fields.
 * createUI inflates the layout through the base class, collects the child views into a holder and
 * stores that holder as the view's tag. onBindData reads the tag back, so createUI must have run
 * on a view before it is bound. The thumbnails come from the first three raw image attachments of
 * the thread data.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.log.Logger;

import java.util.List;

public class BTBarThreadMultiImageHost extends BTBarThreadsBaseItemHost
{
    public BTBarThreadMultiImageHost(BTBarThreadInfo info) {
        // Passes a null user name, and the two-argument constructor then turns on author expansion
        // and the sticky tag.
        this(info, null);
    }

    public BTBarThreadMultiImageHost(BTBarThreadInfo info, String currentUserName) {
        this(info, currentUserName, true, true);
    }

    public BTBarThreadMultiImageHost(BTBarThreadInfo info, String currentUserName, boolean allowAuthorExpand, boolean showStickyTag) {
        super(info, currentUserName, allowAuthorExpand, showStickyTag);
    }

    @Override
    public View createUI(Context context) {
        View view = super.createUI(context);
        BTBarThreadMultiImageHost$Holder holder = new BTBarThreadMultiImageHost$Holder();
        holder.mTitle = (TextView) view.findViewById(R.id.bars_thread_title);
        holder.mAuthorText = (TextView) view.findViewById(R.id.bars_thread_author);
        holder.mViewCount = (TextView) view.findViewById(R.id.bars_thread_view_count);
        holder.mPostCount = (TextView) view.findViewById(R.id.bars_thread_comment_count);
        holder.mBanner = (TextView) view.findViewById(R.id.thread_banner_text);
        holder.mThumbOne = (BTBarThreadThumbView) view.findViewById(R.id.thread_overview_image1);
        holder.mThumbTwo = (BTBarThreadThumbView) view.findViewById(R.id.thread_overview_image2);
        holder.mThumbThree = (BTBarThreadThumbView) view.findViewById(R.id.thread_overview_image3);
        holder.mTimeText = (TextView) view.findViewById(R.id.bar_thread_multi_date);
        holder.mBackgroundView = view.findViewById(R.id.bar_thread_background_linearlayout);
        holder.mStickyTagView = view.findViewById(R.id.content_sticky_tag);
        view.setTag(holder);
        return view;
    }

    @Override
    public int getItemViewType() {
        // Type 2 separates this row from the single-image host (1) and the video host (3).
        return 2;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_thread_multiple_images;
    }

    @Override
    public boolean isRightView(View view) {
        // Accepts any view without checking it, so the cast in onBindData depends on the caller
        // passing a view built by this host's createUI.
        return true;
    }

    @Override
    public void onBindData(View view) {
        super.onBindData(view);
        BTBarThreadMultiImageHost$Holder holder = (BTBarThreadMultiImageHost$Holder) view.getTag();
        setBannerType(holder);
        BTBarThreadInfo threadInfo = m_data;
        List<AttachmentRawImage> rawImages = threadInfo.getAttachmentRawImageList();
        // With fewer than three images, or a null list, all three thumbnails are left unchanged
        // and only a log line is written. With five images, only the first three are shown.
        if (rawImages != null && rawImages.size() >= 3) {
            holder.mThumbOne.setThumbImageWithImageId(rawImages.get(0).filename);
            holder.mThumbTwo.setThumbImageWithImageId(rawImages.get(1).filename);
            holder.mThumbThree.setThumbImageWithImageId(rawImages.get(2).filename);
        } else {
            Logger.log("Wrong item host, BTBarThreadMultiImageHost used");
        }
    }
}
