/*
 * Cell host that keeps its own copy of the highlighted live channels and the total count, and
 * binds them into a LiveShowWidgetView. updateItems replaces the channel list and rebinds at once
 * when given the on-screen view. The total count stays as set at construction.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.veltenex.log.Dimens;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

import java.util.ArrayList;

public final class BTLiveWidgetHost extends BTLookAroundCellHost {
    private ArrayList<ChannelInfo> items = new ArrayList();
    private int totalCount;
    private int topPadding;

    public BTLiveWidgetHost(ArrayList<ChannelInfo> highlightList, int countNum, boolean firstRow) {
        // Copies the caller's list, so later changes to it do not reach this cell; a null list
        // throws here.
        this.items.addAll(highlightList);
        this.totalCount = countNum;
        // Only the first row drops its top padding; every cell keeps its bottom padding.
        this.topPadding = firstRow?0:Dimens.PADDING;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater) {
        BTLiveWidgetHost$LiveShowWidgetView view = new BTLiveWidgetHost$LiveShowWidgetView(context);
        view.setPadding(0, this.topPadding, 0, Dimens.PADDING);
        return view;
    }

    @Override
    public void bindView(View view) {
        BTLiveWidgetHost$LiveShowWidgetView showWidgetView = (BTLiveWidgetHost$LiveShowWidgetView)view;
        showWidgetView.bind(this.items, this.totalCount);
    }

    public final void updateItems(View view, ArrayList<ChannelInfo> liveShows) {
        this.items.clear();
        this.items.addAll(liveShows);
        // With a null view, the new list is only stored and appears on the next bindView.
        if(view != null) {
            this.bindView(view);
        }

    }

    @Override
    public int getViewType() {
        return 4;
    }
}
