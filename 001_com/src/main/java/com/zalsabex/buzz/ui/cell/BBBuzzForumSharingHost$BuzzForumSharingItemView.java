/*
 * Shows a shared forum thread inside a buzz feed item. setData decodes the memo of the item's
 * first media entry into a BuzzShareInfo, and bindData then copies that info's thumbnail, title
 * and content into the views and makes the attachment area clickable. setData has to run before
 * bindData, because setInfo reads only mForumShareInfo and does nothing while it is null.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.log.Logger;

class BBBuzzForumSharingHost$BuzzForumSharingItemView
        extends BBBuzzBaseItemView
{
    private TextView mTitle;
    private TextView mContent;
    private View mAttachmentView;
    private BTBarThreadExternalImageView mThreadThumbView;
    /**
     * Filled by setData and read by setInfo; it stays null until setData first gets past the media
     * lookup without an exception.
     */
    BuzzShareInfo mForumShareInfo;

    public BBBuzzForumSharingHost$BuzzForumSharingItemView(Context context)
    {
        super(context, 11);
        mTitle = (TextView) this.findViewById(R.id.bar_url_title);
        mContent = (TextView) this.findViewById(R.id.bar_url_content);
        mAttachmentView = this.findViewById(R.id.forum_attachment_view);
        mThreadThumbView = (BTBarThreadExternalImageView) this.findViewById(R.id.forum_thread_thumb);
    }

    private void setInfo()
    {
        // Null only before a successful setData, in which case the views and the click listener
        // are left untouched.
        if (mForumShareInfo != null)
        {
            mThreadThumbView.setImageWithWithForumShareInfo(mForumShareInfo);
            mTitle.setText(mForumShareInfo.getTitle());
            mContent.setText(mForumShareInfo.getContent());
            mAttachmentView.setOnClickListener(
                    new BBBuzzForumSharingHost$BuzzForumSharingItemView$ThreadClickListener(this));
        }
    }

    public void setData(BBBuzzItemInfo item)
    {
        super.setData(item);
        BBBuzzMediaInfo info = null;
        try
        {
            // Only the first media entry is used; a null or empty list leaves info null.
            if ((itemInfo.getReadonlyMediaList() != null) &&
                (itemInfo.getReadonlyMediaList().size() > 0))
                info = itemInfo.getReadonlyMediaList().iterator().next();
        }
        catch (IllegalStateException e)
        {
            // The exception is logged and setData returns early, so mForumShareInfo keeps whatever
            // value it had before this call.
            Logger.logException(e);
            return;
        }

        // A fresh object is created even when there is no media, so setInfo still runs, on a share
        // info with nothing decoded into it.
        mForumShareInfo = new BuzzShareInfo();
        if (info != null)
        {
            mForumShareInfo.fromTransferString(info.getMemo());
        }

    }


    public void bindData()
    {
        super.bindData();
        setInfo();
    }
}
