/*
 * Starts playback of a loaded demo video on the hashtag event screen. When the item's cover URL is
 * non-empty, it also loads that cover into the background image at screen width and 210 dp height.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.widget.ImageView;

import com.zalsabex.R;
import com.zalsabex.video.player.VideoItem;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;

final class DemoVideoObserver<T>
implements Observer<VideoItem> {

    final HashTagEventActivity activity;

    @Override
    public final void onChanged(VideoItem item) {
        Logger.d(new StringBuilder("videoppv play after load demo video ").append(item != null ? item.getVideoUrl() : null).append(" vid: ").append(item != null ? item.getVid() : null).toString());
        if (item != null) {
            this.activity.playVod(item.getVideoUrl());
            if (((CharSequence) item.getCoverUrl()).length() > 0) {
                // centerCrop fills the width-by-210dp box, and onlyScaleDown leaves covers smaller
                // than that box unenlarged.
                com.squareup.picasso.Picasso.with((Context) this.activity).load(item.getCoverUrl()).resize(AppConfig.screenWidth, org.jetbrains.anko.DimensionsKt.dip(this.activity, 210)).centerCrop().onlyScaleDown().into((ImageView) this.activity.findCachedView(R.id.hashTagVideoBackground));
            }
        }
    }

    DemoVideoObserver(HashTagEventActivity activity) {
        this.activity = activity;
    }
}
