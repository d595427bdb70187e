/*
 * Supplies a two-tab layout for one game to the tab kit's adapter: a details tab and a rank tab.
 * The host asks for the tab count, then builds a header, a content view and dividers for each
 * index. Header titles come from app string resources, and both content views get the GameInfo
 * passed to the constructor. BBGameTabHeader is the header cell, a centered text label over a
 * background of fixed height.
 */
package com.zalsabex.game.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.game.DrawableIds;
import com.zalsabex.game.GameStringIds;
import com.zalsabex.game.core.AppResources;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.ui.details.infotab.BTGameDetailTabView;
import com.zalsabex.game.ui.details.ranktab.BTGameRakingListView;
import com.veltenex.log.Dimens;
import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

public class BBGameTabHost extends TabAdapter {
    private final GameInfo mGameInfo;
    private AppResources mResource = GameContext.getInstance().getAppResources();

    public BBGameTabHost(GameInfo gameInfo) {
        mGameInfo = gameInfo;
    }

    @Override
    public int getTabCount() {
        // Must match the cases in getHeaderItem and getContentItem, where indices 0 and 1 are the
        // only ones that produce views.
        return 2;
    }

    @Override
    public View getDividerView(Context context) {
        LinearLayout divider = new LinearLayout(context);
        divider.setBackgroundDrawable(mResource.getDrawable(DrawableIds.bt_game_tab_border));
        // The divider is one line width wide, fills the parent's height and draws the tab border
        // drawable as its background.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Dimens.LINE_WIDTH,
                LinearLayout.LayoutParams.MATCH_PARENT);
        divider.setLayoutParams(layoutParams);
        return divider;
    }

    @Override
    public GBaseTabHeaderView getHeaderItem(Context context, int index) {
        GBaseTabHeaderView view = null;
        switch (index) {
        case 0: {
            view = new BBGameTabHeader(context);
            ((BBGameTabHeader) view).setTitle(mResource.getAppName(GameStringIds.title_details));
            break;
        }
        case 1: {
            view = new BBGameTabHeader(context);
            ((BBGameTabHeader) view).setTitle(mResource.getAppName(GameStringIds.title_rank));
            break;
        }
        }
        // Any index other than 0 or 1 falls through the switch and returns null.
        return view;
    }

    @Override
    public GBaseTabContentView getContentItem(Context context, int index) {
        GBaseTabContentView view = null;
        switch (index) {
        case 0: {
            // Index 0 pairs the details header with the detail view, and index 1 pairs the rank
            // header with the ranking list, so header order and content order stay aligned.
            view = new BTGameDetailTabView(context, mGameInfo);
            break;
        }
        case 1: {
            view = new BTGameRakingListView(context, mGameInfo);
            break;
        }
        }
        return view;
    }

    static class BBGameTabHeader extends GBaseTabHeaderView {
        private TextView view;
        private AppResources mResource = GameContext.getInstance().getAppResources();

        public BBGameTabHeader(Context context) {
            super(context);
            initView(context);
        }

        public void setTitle(String str) {
            view.setText(str);
        }

        private void initView(Context context) {
            setGravity(Gravity.CENTER);
            setBackgroundDrawable(mResource.getDrawable(DrawableIds.bt_game_tab_header_bg));

            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(16);
            view.setTextColor(Color.parseColor("#333333"));
            // The label is five units plus two line widths tall, which sets the header height, and
            // its width fills the header.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, Dimens.UNIT * 5 + Dimens.LINE_WIDTH * 2);
            addView(view, layoutParams);
        }

        /**
         * Both selection callbacks are empty, so selecting or deselecting a tab changes nothing in
         * this header from here.
         */
        @Override
        public void onHeaderSelected() {
        }

        @Override
        public void onHeaderDeselected() {
        }
    }
}
