package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.LevelItem;

/**
 * Told when the stream's banner is shown or hidden (ShowStreamTask, HideStreamTask).
 */
interface StreamShowCallback {
    void onShown(LevelItem item);

    void onHidden(LevelItem item);
}
