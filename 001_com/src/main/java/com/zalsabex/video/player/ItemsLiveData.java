/*
 * LiveData for the player's card list. It starts out holding the model's own items list, so
 * observers get that same ArrayList instance from the first value on.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class ItemsLiveData extends MutableLiveData<ArrayList<VideoCard>> {
    final PlayerViewModel model;

    ItemsLiveData(PlayerViewModel model) {
        super();
        this.model = model;
        this.setValue(model.getItems());
    }
}
