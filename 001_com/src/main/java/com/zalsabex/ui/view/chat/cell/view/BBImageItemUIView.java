package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.veltenex.app.AppContext;
import com.veltenex.chatcodec.DensityUtil;

import java.io.File;

/**
 * A chat row showing a photo: its thumbnail, from a URL or from a file on the device.
 */
public class BBImageItemUIView extends BBBaseItemUIView {

    /** Set by createItemView, which runs in the base constructor; it must have no initializer. */
    private ImageView imageView;

    public BBImageItemUIView(Context context, int style) {
        super(context, style);
    }

    @Override
    protected View createItemView(Context context) {
        imageView = new ImageView(context);
        int size = DensityUtil.dpToPx(120);
        imageView.setMinimumWidth(size);
        imageView.setMinimumHeight(size);
        imageView.setMaxWidth(2 * size);
        imageView.setMaxHeight(2 * size);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** Shows the thumbnail at this URL ("http...") or file path; an empty one clears the view. */
    public void setImage(String thumb) {
        if (TextUtils.isEmpty(thumb) || "null".equals(thumb)) {
            imageView.setImageDrawable(null);
        } else if (thumb.startsWith("http")) {
            AppContext.getImageLoader().load(thumb).into(imageView);
        } else {
            AppContext.getImageLoader().load(new File(thumb)).into(imageView);
        }
    }
}
