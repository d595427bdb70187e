/*
 * Opens the live show stored as the tapped tile's tag, passing the channel uid as text plus the
 * name, icon URL and cover URL. The tile accepts taps only after bind has set that tag.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.zalsabex.liveshow.LiveShowNavigator;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

final class LiveShowClickListener implements View.OnClickListener {
    final BTLiveShowHost$LiveShowView view;

    LiveShowClickListener(BTLiveShowHost$LiveShowView showView) {
        this.view = showView;
    }

    @Override
    public final void onClick(View view) {
        ChannelInfo info = (ChannelInfo)view.getTag();
        LiveShowNavigator.startLiveShow(String.valueOf(info.uid), info.name, info.getIconUrl(), info.getCoverUrl(), view.getContext());
    }
}
