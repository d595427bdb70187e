/*
 * Writes each non-null location string into the location text of the page's info view. A null
 * keeps the previous text, so this observer cannot clear the field.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.Observer;

import com.zalsabex.video.VideoViewIds;
import com.ixtefen.android.widget.BTextView;

final class LocationObserver<T> implements Observer<String> {
    final PlayerPageView view;

    @Override
    public final void onChanged(String location) {
        if (location != null) {
            BTShortVideoInfoView infoView = (BTShortVideoInfoView) view.findCachedView(VideoViewIds.videoInfoView);
            BTextView locationView = (BTextView) infoView.findCachedView(VideoViewIds.videoLocation);
            locationView.setText(location);
        }
    }

    LocationObserver(PlayerPageView view) {
        this.view = view;
    }
}
