/*
 * Click handler for the settings row that makes the user invisible. It reaches the model through
 * the holder's LookAroundView. setInvisible only acts while the TCP client is connected.
 */
package com.zalsabex.android.lookaround;

import android.view.View;

final class SettingClickListener
implements View.OnClickListener {
    final LookAroundView.LookAroundSettingViewHolder holder;

    @Override
    public final void onClick(View view) {
        LookAroundView.getModel(this.holder.getLookAroundView()).setInvisible();
    }

    SettingClickListener(LookAroundView.LookAroundSettingViewHolder lookAroundSettingViewHolder) {
        this.holder = lookAroundSettingViewHolder;
    }
}
