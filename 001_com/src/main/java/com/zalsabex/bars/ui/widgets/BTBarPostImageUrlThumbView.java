package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.veltenex.app.AppContext;

/**
 * Thumbnail of a link attached to a post, loaded from its URL.
 */
public class BTBarPostImageUrlThumbView extends ImageView {

    public BTBarPostImageUrlThumbView(Context context) {
        super(context);
    }

    public BTBarPostImageUrlThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An empty URL clears the image. */
    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            AppContext.getPicasso().cancelRequest(this);
            setImageDrawable(null);
            return;
        }
        AppContext.getPicasso().load(url).into(this);
    }
}
