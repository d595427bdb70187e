package com.zalsabex.buzz.post;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.data.RequestId;
import com.veltenex.ui.control.BBVoiceNoteView;

/**
 * Compose screen for a voice buzz: the recorded note (played from the box) and an optional text.
 * The item is of type 2 with the note's file id as its one medium.
 */
public class BTBuzzPostVoiceView extends BBBuzzPostView
{
    private final String voiceNoteId;
    private final int voiceNoteLength;

    public BTBuzzPostVoiceView(Context context, String voiceNoteId, int voiceNoteLength, int sourceIndex)
    {
        super(context, BTBuzzPostActivity.TYPE_VOICE, sourceIndex);
        this.voiceNoteId = voiceNoteId;
        this.voiceNoteLength = voiceNoteLength;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buzz_post_voice;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        BBVoiceNoteView voiceNoteView = (BBVoiceNoteView) findViewById(R.id.dlp_item_voice);
        voiceNoteView.bindAnimation();
        voiceNoteView.setVoiceInfo(voiceNoteId, voiceNoteLength);
    }

    @Override
    protected void postItem()
    {
        super.postItem();
        RequestId requestId = new RequestId();
        BBBuzzItemInfo itemInfo = newItem(requestId, 2);
        itemInfo.setVoiceLength(voiceNoteLength);
        BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
        mediaInfo.setFileId(voiceNoteId);
        mediaInfo.setMetaTag("voice");
        mediaInfo.setItemInfo(itemInfo);
        itemInfo.addMediaInfo(mediaInfo);
        sendItem(requestId, itemInfo);
    }

    @Override
    protected boolean hasContent()
    {
        // The recorded note alone is something to post.
        return voiceNoteId != null || super.hasContent();
    }
}
