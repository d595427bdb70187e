package com.veltenex.ui.control;

import android.content.Context;

import com.veltenex.image.ImagePopup;

/**
 * A thumbnail of an image on the network (its url in imageData); a tap shows the image full size
 * (ThumbClickListener2).
 */
public class BBNetworkImageThumbView extends BBImageThumbView {
    String imageData;

    public BBNetworkImageThumbView(Context context) {
        super(context);
        setOnClickListener(new ThumbClickListener2(this));
    }

    void showImage(String url) {
        ImagePopup popup = new ImagePopup(getContext());
        popup.loadUrl(url);
        popup.showAt(this, 0, 0);
    }
}
