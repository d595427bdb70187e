/*
 * Cell host that binds a single live channel into a LiveShowView. bindView does nothing while no
 * channel has been set, so the view stays disabled as it was built.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

public final class BTLiveShowHost extends BTLookAroundCellHost {
    private ChannelInfo liveShow;

    public final void setLiveShow(ChannelInfo show) {
        this.liveShow = show;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater) {
        return new BTLiveShowHost$LiveShowView(context);
    }

    @Override
    public void bindView(View view) {
        if(liveShow != null) {
            ((BTLiveShowHost$LiveShowView)view).bind(liveShow);
        }

    }

    @Override
    public int getViewType() {
        // 5 marks the single live-show cell type.
        return 5;
    }
}
