package com.zalsabex.game.ui.details;

import android.content.Context;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.ui.browser.BTGameImageBrowserActivity;
import com.zalsabex.game.ui.widget.BBGameTabHost;
import com.veltenex.event.center.EventCenter;
import com.veltenex.listener.ChangeListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.GTabView;

/**
 * The tabs of one game (info, ranking) under a caption of the game's name or the given message.
 * While shown, a screenshot tapped in the info tab (DISPLAY_FULL_IMAGE, its index) opens the
 * game's screenshots full size at that one.
 */
public class BTGameDetailView extends BBBaseCloseActionView {

    private final GameInfo mGameInfo;
    private final String mMessage;
    private final int mTab;
    private GTabView mTabView;
    private final ChangeListener mOnDisplayFullImage = new ChangeListener() {
        @Override
        public void fire(Object index) {
            BTGameImageBrowserActivity.show(getContext(), mGameInfo.getGameId(), (Integer) index);
        }
    };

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
    public void onShowView() {
        super.onShowView();
        EventCenter.registerListener("DISPLAY_FULL_IMAGE", mOnDisplayFullImage);
    }

    @Override
    public void onHideView() {
        super.onHideView();
        EventCenter.unregisterListener("DISPLAY_FULL_IMAGE", mOnDisplayFullImage);
    }

    @Override
    public void onDestroy() {
        if (mTabView != null) {
            mTabView.destroy();
        }
        super.onDestroy();
    }
}
