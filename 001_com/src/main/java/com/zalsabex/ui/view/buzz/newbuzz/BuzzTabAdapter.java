/*
 * Supplies the tab host with a tab count, headers and content views, all driven by
 * BuzzConfigHelper. The index equal to the configured friend tab index gets a friends header and a
 * BTFriendBuzzTabView. Every other index gets a nearby header and a BTNearbyBuzzTabView, and no
 * divider view is supplied.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.buzz.ui.BuzzConfigHelper;
import com.zalsabex.ui.view.buzz.newbuzz.friend.BTFriendBuzzTabView;
import com.zalsabex.ui.view.buzz.newbuzz.nearby.BTNearbyBuzzTabView;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

public final class BuzzTabAdapter extends TabAdapter {

    @Override
    public final int getTabCount() {
        return BuzzConfigHelper.getInstance().getTabCount();
    }

    @Override
    public final View getDividerView(Context paramContext) {
        return null;
    }

    @Override
    public final GBaseTabHeaderView getHeaderItem(Context paramContext, int i) {
        BTBuzzTabHeader header = null;
        // Matching the configured index, not a fixed position, lets the config set the order; e.g.
        // with index 1, tab 0 is nearby and tab 1 is friends.
        if (i == BuzzConfigHelper.getInstance().getFriendBuzzTabIndex()) {
            header = new BTBuzzTabHeader(paramContext);
            header.setTitle(ResourceUtil.getString(R.string.title_friends));
            if (BuzzConfigHelper.getInstance().isHideNearbyBuzz()) {
                header.setVisibility(View.GONE);
            }
        } else {
            header = new BTBuzzTabHeader(paramContext);
            header.setTitle(ResourceUtil.getString(R.string.label_nearby));
        }
        return header;
    }

    @Override
    public final GBaseTabContentView getContentItem(Context paramContext, int i) {
        GBaseTabContentView result = null;
        if (i == BuzzConfigHelper.getInstance().getFriendBuzzTabIndex()) {
            // The context is cast to Activity in both branches, so this adapter needs an Activity
            // context or the cast throws ClassCastException.
            BTFriendBuzzTabView localGBaseTabContentView = new BTFriendBuzzTabView((Activity) paramContext);
            // Each branch gives its content view a distinct id, telling the two tab contents apart
            // in the hierarchy.
            localGBaseTabContentView.setId(R.id.anim_right_img);
            result = localGBaseTabContentView;
        } else {
            BTNearbyBuzzTabView tabContentView = new BTNearbyBuzzTabView((Activity)paramContext);
            tabContentView.setId(R.id.anim_left_img);
            result = tabContentView;
        }
        return result;
    }
}
