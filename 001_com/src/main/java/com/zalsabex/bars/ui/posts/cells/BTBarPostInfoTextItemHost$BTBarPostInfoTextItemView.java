/*
 * Binds a text-only post cell and adds nothing beyond the base view's binding, except in debug
 * mode. There it logs errors when the post carries images or a URL attachment, which means this
 * cell type was picked for data it cannot show.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import com.zalsabex.bars.data.ImageDetail;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.log.Logger;

import java.util.List;

class BTBarPostInfoTextItemHost$BTBarPostInfoTextItemView extends BTBarPostInfoBaseItemView
{

    public BTBarPostInfoTextItemHost$BTBarPostInfoTextItemView(Context context)
    {
        super(context);
    }

    public BTBarPostInfoTextItemHost$BTBarPostInfoTextItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setData(BTBarPostInfo data)
    {
        super.setData(data);
        // The checks run only when the debug flag is set, so other builds bind without inspecting
        // attachments.
        if (SignatureVerifier.debugMode)
        {
            List<ImageDetail> imageDetail = data.getImageDetail();
            BTBarPostInfo$UrlAttachment urlAttachment = data.getUrlAttachment();

            if (imageDetail != null && imageDetail.size() > 0)
                Logger.error("Image details is not null, wrong host used error");

            if (urlAttachment != null)
                Logger.error("Url attachment is not null, wrong host used error");
        }
    }
}
