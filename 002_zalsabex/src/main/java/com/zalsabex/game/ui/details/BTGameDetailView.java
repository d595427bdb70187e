package com.zalsabex.game.ui.details;

import android.content.Context;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.ui.widget.BBGameTabHost;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.GTabView;

/**
 * The tabs of one game (info, ranking) under a caption of the game's name or the given message.
 */
public class BTGameDetailView extends BBBaseCloseActionView {

    private final GameInfo mGameInfo;
    private final String mMessage;
    private final int mTab;
    private GTabView mTabView;

    public BTGameDetailView(Context context, int gameId, String message, int tab) {
        super(context);
        mGameInfo = new GameInfo(gameId);
        mMessage = message;
        mTab = tab;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_game_detail_view;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(mMessage != null ? mMessage : mGameInfo.getName());

        mTabView = new GTabView(getContext());
        ((ViewGroup) m_contentView).addView(mTabView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTabView.setAdapter(new BBGameTabHost(mGameInfo));
        mTabView.reloadTabs();
        mTabView.setSelectedIndex(mTab);
    }

    @Override
    public void onDestroy() {
        if (mTabView != null) {
            mTabView.destroy();
        }
        super.onDestroy();
    }
}
