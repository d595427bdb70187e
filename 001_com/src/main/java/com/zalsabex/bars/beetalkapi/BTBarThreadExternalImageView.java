package com.zalsabex.bars.beetalkapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbBaseView;
import com.veltenex.data.share.BuzzShareInfo;

/**
 * Thumbnail of a bar thread shared outside the bars (buzz rows, profile): a link share shows its
 * thumbnail URL, an image share the thumbnail of its image; with neither, the bar's cover.
 */
public class BTBarThreadExternalImageView extends BTBarThreadThumbBaseView {

    public BTBarThreadExternalImageView(Context context) {
        super(context);
    }

    public BTBarThreadExternalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageWithWithForumShareInfo(BuzzShareInfo shareInfo) {
        if (shareInfo.getType() == BuzzShareInfo.TYPE_URL && !TextUtils.isEmpty(shareInfo.getThumbUrl())) {
            setImageUrl(shareInfo.getThumbUrl());
        } else if (shareInfo.getType() != BuzzShareInfo.TYPE_URL && !TextUtils.isEmpty(shareInfo.getFilename())) {
            setImageId(BTBarImageManager.getInstance().getThumbFileName(shareInfo.getFilename()));
        } else {
            setImageId(shareInfo.getBarCoverImgId());
        }
    }
}
