/*
 * Shows a shared web link inside a buzz feed item. setData decodes the first media entry's memo
 * into a LinkEntry and stores its title, thumbnail URL, caption, URL, service id and whether the
 * entry is tagged as video. bindData then shows these, choosing fallbacks for a missing title or
 * caption and a placeholder thumbnail, and attaches a listener that opens the URL in a web view.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.app.ImageLoader;
import com.veltenex.log.Logger;
import com.veltenex.log.UrlUtils;

import java.util.NoSuchElementException;

class BBBuzzItemContentSharingHost$BBBuzzItemContentSharingView extends BBBuzzBaseItemView
{
    ViewGroup smallLayout;
    TextView itemTitle;
    TextView itemDesc;
    ImageView imgPreview;
    ImageView play_icon;

    String mTitle = "";
    String mThumbUrl = "";
    String mUrl = "";
    String mCaption = "";
    boolean isVideo = false;
    /**
     * -1 is both the default and the value setInfo tests to decide whether an empty caption falls
     * back to the URL.
     */
    int mServiceID = -1;
    Context mContext;

    public BBBuzzItemContentSharingHost$BBBuzzItemContentSharingView(
            final Context context,
            int layoutID)
    {
        super(context, layoutID);
        this.init(context);
    }

    private void init(final Context mContext)
    {
        smallLayout = (ViewGroup) this.findViewById(R.id.dl_content_share_panel);
        itemTitle = (TextView) this.findViewById(R.id.item_title);
        itemDesc = (TextView) this.findViewById(R.id.item_description);
        imgPreview = (ImageView) this.findViewById(R.id.img_preview);
        play_icon = (ImageView) this.findViewById(R.id.play_icon);
        this.mContext = mContext;
    }

    private void setInfo()
    {
        smallLayout.setVisibility(View.VISIBLE);

        // When UrlUtils.isValidTitle rejects the title, the URL is shown in its place, so an
        // untitled link still displays its address.
        if (UrlUtils.isValidTitle(mTitle))
        {
            itemTitle.setText(mTitle);
        }
        else
        {
            itemTitle.setText(mUrl);
        }


        if (UrlUtils.isNotEmpty(mCaption))
        {
            itemDesc.setText(mCaption);
        }
        else
        {
            // With no caption, only a service id of -1 shows the URL as the description; any other
            // id leaves it blank.
            if (mServiceID == -1)
            {
                itemDesc.setText(mUrl);
            }
            else
            {
                itemDesc.setText("");
            }

        }


        if (UrlUtils.isWebUrl(mThumbUrl))
        {                // 图片网址
            // The placeholder is shown while the image loads.
            ImageLoader.getInstance().load(mThumbUrl).placeholder(R.drawable.web_thumbnail).into(imgPreview);
        }
        else
        {
            // Set explicitly so the preview never keeps an image from an earlier bind when the
            // thumbnail URL is not a web URL.
            imgPreview.setImageResource(R.drawable.web_thumbnail);
        }

        // The play icon is shown only for entries whose sub meta tag was "video"; it is hidden
        // otherwise.
        if (isVideo == true)
        {
            play_icon.setVisibility(View.VISIBLE);
        }
        else
        {
            play_icon.setVisibility(View.GONE);
        }
    }

    public void bindData()
    {
        super.bindData();
        setInfo();

        // The listener reads the URL, title and service id when clicked, so it uses the values
        // from the latest setData.
        smallLayout.setOnClickListener(new BBBuzzItemContentSharingHost$BBBuzzItemContentSharingView$LinkClickListener(this));
    }

    public void setData(BBBuzzItemInfo item)
    {
        super.setData(item);
        BBBuzzMediaInfo mediaInfo = null;

        try
        {
            // No size check here: an empty list throws NoSuchElementException, which is caught,
            // logged, and leaves the fields from earlier calls.
            mediaInfo = itemInfo.getReadonlyMediaList().iterator().next();
        }
        catch (IllegalStateException | NoSuchElementException e)
        {
            Logger.logException(e);
            return;
        }

        LinkEntry linkEntry = new LinkEntry();
        if (mediaInfo != null)
        {
            linkEntry.fromTransferString(mediaInfo.getMemo());
            mTitle = linkEntry.getTitle();
            mThumbUrl = linkEntry.getThumbUrl();
            mCaption = linkEntry.getCaption();
            mUrl = linkEntry.getUrl();
            mServiceID = linkEntry.getServiceId();
            // Reset before the tag check so a view given a second item does not keep true from the
            // first; only the exact tag "video" sets it.
            isVideo = false;
            if (mediaInfo.getSubMetaTag() != null && mediaInfo.getSubMetaTag().equals("video"))
            {
                isVideo = true;
            }
        }
    }
}
