package com.zalsabex.buzz.post;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.BBFBBuzzUIControl;
import com.veltenex.app.AppContext;
import com.veltenex.data.RequestId;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.log.UrlUtils;

/**
 * Compose screen for sharing a link from a chat ("chat_content_sharing", a LinkEntry transfer
 * string): the link's preview and an optional text. The item is of type 5; a video link is
 * tagged "video".
 */
public class BTBuzzPostContentSharingView extends BBBuzzPostView
{
    public static final String BUNDLE_KEY_CHAT_CONTENT_SHARING = "chat_content_sharing";

    private LinkEntry linkEntry = new LinkEntry();
    private BBFBBuzzUIControl fbControl;

    public BTBuzzPostContentSharingView(Context context, int sourceIndex)
    {
        super(context, BTBuzzPostActivity.TYPE_CONTENTSHARING, sourceIndex);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buzz_post_content_sharing;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        String transfer = getActivity().getIntent().getStringExtra(BUNDLE_KEY_CHAT_CONTENT_SHARING);
        if (!TextUtils.isEmpty(transfer))
        {
            linkEntry.fromTransferString(transfer);
        }
        findViewById(R.id.content_sharing).setVisibility(View.GONE);
        findViewById(R.id.small_layout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.item_title)).setText(UrlUtils.isValidTitle(linkEntry.getTitle()) ? linkEntry.getTitle() : linkEntry.getUrl());
        ((TextView) findViewById(R.id.item_description)).setText(UrlUtils.isNotEmpty(linkEntry.getDescription()) ? linkEntry.getDescription() : linkEntry.getUrl());
        ImageView preview = (ImageView) findViewById(R.id.img_preview);
        if (UrlUtils.isWebUrl(linkEntry.getThumbUrl()))
        {
            AppContext.getPicasso().load(linkEntry.getThumbUrl()).placeholder(R.drawable.web_thumbnail).into(preview);
        }
        else
        {
            preview.setImageResource(R.drawable.web_thumbnail);
        }
        fbControl = new BBFBBuzzUIControl(getActivity(), R.id.facebook_share, this, R.id.facebook_control);
    }

    @Override
    protected void postItem()
    {
        super.postItem();
        RequestId requestId = new RequestId();
        BBBuzzItemInfo itemInfo = newItem(requestId, 5);
        BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
        mediaInfo.setMemo(new LinkEntry(linkEntry.getTitle(), linkEntry.getImageUrl(), linkEntry.getDescription(), linkEntry.getUrl(), linkEntry.getSourceId()).toTransferString());
        mediaInfo.setMetaTag("url");
        if (linkEntry.isVideo())
        {
            mediaInfo.setSubMetaTag("video");
        }
        mediaInfo.setItemInfo(itemInfo);
        itemInfo.addMediaInfo(mediaInfo);

        // Facebook gets the link with the typed text.
        BBBuzzItemInfo shareInfo = new BBBuzzItemInfo(itemInfo.getItemId());
        shareInfo.setItemType(5);
        shareInfo.setMemo(linkEntry.getUrl());
        shareInfo.setOption(itemInfo.getMemo());
        fbControl.checkForPost(shareInfo);
        sendItem(requestId, itemInfo);
    }

    @Override
    protected boolean hasContent()
    {
        return !TextUtils.isEmpty(linkEntry.getUrl()) || super.hasContent();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (fbControl != null)
        {
            fbControl.onDestroy();
        }
    }
}
