package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.plugin.data.ComboMessage;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;
import com.ixtefen.android.talktalk.widget.StreamDataSource;

/**
 * Every call tolerates a null streamService: getters return null and setters do nothing, so
 * callers must handle null items.
 */
final class PlayerDataBridge implements StreamDataSource {
    final TencentPlayerActivity activity;

    PlayerDataBridge(TencentPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the primary LevelItem, or null if streamService is null
     */
    public final LevelItem getPrimary() {
        return this.activity.streamService == null ? null : this.activity.streamService.getPendingGift();
    }

    /**
     * Returns the secondary LevelItem, or null if streamService is null
     */
    public final LevelItem getSecondary() {
        return this.activity.streamService == null ? null : this.activity.streamService.getNextGift();
    }

    /**
     * Sets the primary ComboMessage
     */
    public final void setPrimary(ComboMessage message) {
        // While streamService is null the message is dropped, not kept for later.
        if(this.activity.streamService != null) {
            this.activity.streamService.setPrimaryCombo(message);
        }
    }

    /**
     * Sets the secondary ComboMessage
     */
    public final void setSecondary(ComboMessage message) {
        if(this.activity.streamService != null) {
            this.activity.streamService.setSecondaryCombo(message);
        }
    }
}
