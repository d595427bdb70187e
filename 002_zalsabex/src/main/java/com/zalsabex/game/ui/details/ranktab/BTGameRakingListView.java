/*
 * Ranking tab listing friends' scores for one game. The constructor takes an initial list from a
 * new ScoreInfo. Each attach calls refreshScoreList, and on SUCCESS the list is re-read for the
 * same game ID and the adapter is notified. Each row shows its position plus one as the rank and
 * the score, then fills in name and avatar from an async user lookup. Rows are tagged with the
 * user ID so a late result for a recycled row is dropped.
 */
package com.zalsabex.game.ui.details.ranktab;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.game.GameLayoutResources;
import com.zalsabex.game.GameViewIds;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.UserInfoProvider;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.data.score.ScoreInfo;
import com.veltenex.bean.BBUserInfo;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.List;

public class BTGameRakingListView extends GBaseTabContentView implements DataRefreshListener<ScoreInfo> {
    /**
     * Rank is derived from list position, so the list order is the ranking order: the third entry
     * shows "3".
     */
    private BaseAdapter mRankAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mScoreData.size();
        }

        @Override
        public ScoreInfo getItem(int position) {
            return mScoreData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The user ID doubles as the stable item ID.
            return getItem(position).getUserId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; the cast relies on this adapter creating every row.
            BTGameRankingListItemView rankingItemView = (convertView == null)
                    ? new BTGameRankingListItemView(parent.getContext())
                    : (BTGameRankingListItemView) convertView;

            final ScoreInfo info = getItem(position);
            // The tag is set before the fetch so the callback can check the row still shows this
            // user.
            rankingItemView.setTag(info.getUserId());
            rankingItemView.setRanking(String.valueOf(position + 1));
            rankingItemView.setScore(String.valueOf(info.getScore()));

            // A lookup is issued on every getView call, including for recycled rows. Name and
            // avatar stay as they were until it succeeds.
            mUserAPI.fetchUserInfo(info.getUserId(), new DataCallback<BBUserInfo>() {
                @Override
                public void onFinish(BBUserInfo userInfo, ResponseCode code) {
                    // the row may have been recycled for another user meanwhile
                    if (code == ResponseCode.SUCCESS && rankingItemView.getTag().equals(userInfo.getUserId())) {
                        rankingItemView.setUserName(userInfo.getDisplayName());
                        // The avatar is looked up by user ID, not by a URL.
                        rankingItemView.setAvatar(userInfo.getUserId());
                    }
                }
            });

            return rankingItemView;
        }
    };
    private final GameInfo mGameInfo;
    final ScoreInfo mScoreInfo;
    List<ScoreInfo> mScoreData;
    final UserInfoProvider mUserAPI;


    public BTGameRakingListView(Context context, GameInfo gameInfo) {
        super(context);
        mGameInfo = gameInfo;
        mScoreInfo = new ScoreInfo();
        mScoreData = mScoreInfo.getFriendScores(gameInfo.getGameId());
        mUserAPI = GameContext.getInstance().getUserInfoProvider();
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout directly to this view.
        inflate(context, GameLayoutResources.bt_game_ranking_view, this);

        ListView rankingListView = (ListView) findViewById(GameViewIds.listView);
        // Color 0 is fully transparent, so tapped rows get no highlight.
        rankingListView.setSelector(new ColorDrawable(0));
        // Shown instead of the list whenever getCount is 0.
        rankingListView.setEmptyView(findViewById(GameViewIds.empty_item_view));
        rankingListView.setAdapter(mRankAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so re-showing the tab refreshes the scores.
        mScoreInfo.refreshScoreList(mGameInfo.getGameId(), this);
    }

    @Override
    public void onDataRefresh(ScoreInfo userData, ResponseCode code) {
        if (code == ResponseCode.SUCCESS) {
            // Other codes leave the previous list in place.
            mScoreData = userData.getFriendScores(mGameInfo.getGameId());
            mRankAdapter.notifyDataSetChanged();
        }
    }
}
