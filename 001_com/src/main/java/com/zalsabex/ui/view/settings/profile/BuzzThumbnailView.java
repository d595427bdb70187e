package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.widget.ImageView;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;

/**
 * A square thumbnail of one photo or doodle of a buzz item in the latest-buzz row.
 */
final class BuzzThumbnailView extends ImageView {
    final long itemId;

    BuzzThumbnailView(Context context, long itemId) {
        super(context);
        this.itemId = itemId;
        setScaleType(ScaleType.CENTER_CROP);
    }

    final void setMedia(BBBuzzMediaInfo media) {
        AppContext.getImageLoader().load(AppConfig.resolveUri(media.getFileId()))
                .placeholder(R.drawable.web_thumbnail).fit().centerCrop().into(this);
    }
}
