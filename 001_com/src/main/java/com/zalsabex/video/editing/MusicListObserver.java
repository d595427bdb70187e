/*
 * Observes a list and drives the activity's tag hint view: a non-empty list is shown through
 * hintAdapter, while null or empty hides the view and gives the adapter an empty list.
 */
package com.zalsabex.video.editing;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;

final class MusicListObserver implements Observer {
    final BTVideoEditActivity activity;

    @Override
    public void onChanged(@Nullable Object value) {
        ArrayList items = (ArrayList) value;
        if (items == null || items.isEmpty()) {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            MusicListObserver.this.activity.tagHintView.setVisibility(View.INVISIBLE);
            MusicListObserver.this.activity.hintAdapter.setHints(new ArrayList());
        } else {
            MusicListObserver.this.activity.tagHintView.setVisibility(View.VISIBLE);
            MusicListObserver.this.activity.hintAdapter.setHints(items);
        }

    }

    MusicListObserver(BTVideoEditActivity activity) {

        this.activity = activity;
    }
}
