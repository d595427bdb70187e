/*
 * Reacts to each music item emitted by an observed lifecycle value. A null value shows a short
 * error snackbar over the video view. A real item is selected in the activity's audio mixer, the
 * mixer popup is shown anchored to the video view, and access$10200 is called with false.
 */
package com.zalsabex.video.editing;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;

import com.zalsabex.video.StringIds;

final class BackgroundMusicObserver implements Observer
{
    final BTVideoEditActivity activity;

    BackgroundMusicObserver(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final @Nullable Object item)
    {
        // The cast is unchecked, so an emitted value that is not a MusicItem fails here with
        // ClassCastException.
        MusicItem musicItem = (MusicItem) item;
        if (musicItem == null)
        {
            Snackbar.make(activity.videoView, StringIds.bt_background_music_error, Snackbar.LENGTH_SHORT).show();
        }
        else
        {
            activity.audioMixer.selectMusic(musicItem);
            activity.audioMixer.show(activity.videoView);
            BTVideoEditActivity.access$10200(activity, false);
        }
    }
}
