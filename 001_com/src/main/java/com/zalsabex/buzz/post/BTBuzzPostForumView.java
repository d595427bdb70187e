package com.zalsabex.buzz.post;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.data.RequestId;
import com.veltenex.data.share.BuzzShareInfo;

/**
 * Compose screen for sharing a bar thread ("content_string_forum", a BuzzShareInfo transfer
 * string): the thread's title, text and picture and an optional text. The item is of type 8 with
 * the share info as its one medium.
 */
public class BTBuzzPostForumView extends BBBuzzPostView
{
    public static final String BUNDLE_KEY_FORUM = "content_string_forum";

    private final BuzzShareInfo shareInfo = new BuzzShareInfo();

    public BTBuzzPostForumView(Context context, int sourceIndex)
    {
        super(context, BTBuzzPostActivity.TYPE_FORUM_SHARE, sourceIndex);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buzz_post_forum;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        String transfer = getActivity().getIntent().getStringExtra(BUNDLE_KEY_FORUM);
        if (!TextUtils.isEmpty(transfer))
        {
            shareInfo.fromTransferString(transfer);
        }
        ((TextView) findViewById(R.id.bar_url_title)).setText(shareInfo.getTitle());
        ((TextView) findViewById(R.id.bar_url_content)).setText(shareInfo.getContent());
        ((BTBarThreadExternalImageView) findViewById(R.id.forum_thread_thumb)).setImageWithWithForumShareInfo(shareInfo);
        findViewById(R.id.facebook_control).setVisibility(View.GONE);
    }

    @Override
    protected void postItem()
    {
        super.postItem();
        RequestId requestId = new RequestId();
        BBBuzzItemInfo itemInfo = newItem(requestId, 8);
        BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
        mediaInfo.setMemo(shareInfo.toTransferString());
        mediaInfo.setMetaTag("forum.share");
        mediaInfo.setItemInfo(itemInfo);
        itemInfo.addMediaInfo(mediaInfo);
        sendItem(requestId, itemInfo);
    }

    @Override
    protected boolean hasContent()
    {
        return shareInfo.getThreadId() != 0 || super.hasContent();
    }
}
