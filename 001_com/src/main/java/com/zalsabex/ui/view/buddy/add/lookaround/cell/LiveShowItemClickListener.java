/*
 * Opens the live show whose channel is tagged on the tapped mini item, meaning the clicked view
 * rather than the stored widget. Items without a channel stay disabled, so the cast always finds a
 * tag.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.zalsabex.liveshow.LiveShowNavigator;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

final class LiveShowItemClickListener implements View.OnClickListener {
    final BTLiveWidgetHost$LiveShowWidgetView view;

    LiveShowItemClickListener(BTLiveWidgetHost$LiveShowWidgetView widgetView) {
        this.view = widgetView;
    }

    @Override
    public final void onClick(View view) {
        ChannelInfo info = (ChannelInfo)view.getTag();
        LiveShowNavigator.startLiveShow(String.valueOf(info.uid), info.name, info.getIconUrl(), info.getCoverUrl(), view.getContext());
    }
}
