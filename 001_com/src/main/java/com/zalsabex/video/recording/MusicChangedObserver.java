/*
 * Receives the track that LocalMusicLoader loads after a music pick. A null item means loading
 * failed and only shows a snackbar on the preview; otherwise the track is selected in musicEditor
 * and the music panel opens with the same recording controls hidden as in onMusicClick.
 */
package com.zalsabex.video.recording;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.zalsabex.video.StringIds;
import com.zalsabex.video.editing.MusicItem;

final class MusicChangedObserver implements Observer<MusicItem> {
    final BTVideoRecordActivity activity;
    MusicChangedObserver(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable final MusicItem item) {
        if (item == null) {
            Snackbar.make(activity.previewLayout, StringIds.bt_background_music_error, Snackbar.LENGTH_SHORT).show();
        } else {
            activity.musicEditor.selectMusic(item);
            activity.musicEditor.show(activity.previewLayout);
            activity.optionLayout.setVisibility(View.INVISIBLE);
            activity.recordButton.setVisibility(View.INVISIBLE);
            activity.closeButton.setVisibility(View.INVISIBLE);
            activity.doneButton.setVisibility(View.INVISIBLE);
        }
    }
}
