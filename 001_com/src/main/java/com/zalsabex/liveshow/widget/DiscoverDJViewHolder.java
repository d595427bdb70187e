/*
 * RecyclerView row holding a container of DJ follow views and a recommendation navigation view.
 * The constructor turns the root into a vertical white LinearLayout with a fixed height and finds
 * both child views once. bind then refills the container from a singer list and hooks up the
 * navigation click.
 */
package com.zalsabex.liveshow.widget;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalsabex.liveshow.ColorResources;
import com.zalsabex.liveshow.FollowCallback;
import com.zalsabex.liveshow.DJFollowView;
import com.zalsabex.liveshow.ViewIds;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Dimens;
import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;

import java.util.List;

public class DiscoverDJViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout followsContainer;
    private LinearLayout.LayoutParams followsLayoutParams;
    private View recommendationNavigation;

    public DiscoverDJViewHolder(View itemView) {
        super(itemView);
        // The item view must be a LinearLayout; any other root makes this cast throw
        // ClassCastException.
        final LinearLayout rootView = (LinearLayout)itemView;
        rootView.setOrientation(LinearLayout.VERTICAL);
        itemView.setBackgroundResource(ColorResources.white);

        DensityUtil.getInstance();
        // Fixed row height of 213dp converted to pixels, so the row does not size to its content.
        int height = DensityUtil.dpToPx(213);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        flp.topMargin = Dimens.listTopMargin;
        flp.gravity = Gravity.BOTTOM;
        itemView.setLayoutParams(flp);

        this.recommendationNavigation = itemView.findViewById(ViewIds.bt_recommendation_navigation);
        this.followsContainer = (LinearLayout)itemView.findViewById(ViewIds.bt_talktalk_follows);
        // Zero width with weight 1 gives each follow view an equal share of the container, and
        // this one params object is shared by every added child.
        this.followsLayoutParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        this.followsLayoutParams.weight = 1;
    }

    public final void bind(List<SingerFollowInfo> singerList, FollowCallback messageSender, View.OnClickListener navigationClickListener) {
        // Clearing first matters for recycled holders: without it each bind would append another
        // full set of follow views, e.g. two binds of 3 singers would show 6.
        this.followsContainer.removeAllViews();
        for (SingerFollowInfo info: singerList) {
            DJFollowView djFollowView = new DJFollowView(this.followsContainer.getContext(), info, messageSender);
            this.followsContainer.addView(djFollowView, this.followsLayoutParams);
        }
        this.recommendationNavigation.setOnClickListener(navigationClickListener);
    }
}
