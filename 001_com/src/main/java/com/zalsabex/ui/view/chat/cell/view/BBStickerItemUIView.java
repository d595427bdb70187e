package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.veltenex.app.AppContext;
import com.veltenex.chatcodec.DensityUtil;

/**
 * A chat row showing a sticker: the image from its URL, without a bubble behind it.
 */
public class BBStickerItemUIView extends BBBaseItemUIView {

    /** Set by createItemView, which runs in the base constructor; it must have no initializer. */
    private ImageView stickerView;

    public BBStickerItemUIView(Context context, int style) {
        super(context, style);
        setTimeStamp("", true);
    }

    @Override
    protected View createItemView(Context context) {
        stickerView = new ImageView(context);
        int size = DensityUtil.dpToPx(120);
        stickerView.setMinimumWidth(size);
        stickerView.setMinimumHeight(size);
        stickerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return stickerView;
    }

    /** A sticker never has a bubble behind it. */
    @Override
    public void setTimeStamp(String time, boolean bare) {
        super.setTimeStamp(time, true);
    }

    @Override
    public void setName(String name, boolean bare) {
        super.setName(name, true);
    }

    public void setStickerUrl(String url) {
        if (url == null) {
            stickerView.setImageDrawable(null);
            return;
        }
        AppContext.getImageLoader().load(url).into(stickerView);
    }
}
