/*
 * Supplies the stream widget's primary and secondary gift items and combos from the activity's
 * stream service. The getters return null and the setters do nothing while no service is bound.
 * The service field is read on every call, so a service bound later takes effect without
 * rebuilding the provider.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.plugin.data.ComboMessage;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;
import com.ixtefen.android.talktalk.widget.StreamDataSource;

final class PcLiveShowRoomProvider implements StreamDataSource {
    final PcLiveShowActivity activity;

    PcLiveShowRoomProvider(PcLiveShowActivity activity) {
        this.activity = activity;
    }


    @Override
    public final LevelItem getPrimary() {
        // Primary maps to the service's pending gift and secondary to its next gift.
        return this.activity.streamService == null?null:this.activity.streamService.getPendingGift();
    }

    @Override
    public final LevelItem getSecondary() {
        return this.activity.streamService == null?null:this.activity.streamService.getNextGift();
    }

    @Override
    public final void setPrimary(ComboMessage combo) {
        if (this.activity.streamService != null) {
            this.activity.streamService.setPrimaryCombo(combo);
        }
    }

    @Override
    public final void setSecondary(ComboMessage combo) {
        if (this.activity.streamService != null) {
            this.activity.streamService.setSecondaryCombo(combo);
        }
    }
}
