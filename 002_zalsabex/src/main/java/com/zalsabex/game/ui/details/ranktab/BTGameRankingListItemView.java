/*
 * One row of the ranking list. It inflates its layout into itself and keeps the rank, name, score
 * and avatar views. The adapter fills these views through the setters; the text setters take
 * ready-made strings.
 */
package com.zalsabex.game.ui.details.ranktab;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.game.GameLayoutResources;
import com.zalsabex.game.GameViewIds;
import com.veltenex.ui.control.BBAvatarControl2;

public class BTGameRankingListItemView extends LinearLayout {
    private TextView mRanking;
    private TextView mUserName;
    private TextView mScore;
    private BBAvatarControl2 mAvatar;

    public BTGameRankingListItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the row layout directly, so the lookups below
        // search inside it.
        inflate(context, GameLayoutResources.bt_game_ranking_list_item, this);
        mRanking = (TextView) findViewById(GameViewIds.number);
        mUserName = (TextView) findViewById(GameViewIds.user_name);
        mScore = (TextView) findViewById(GameViewIds.user_score);
        mAvatar = (BBAvatarControl2) findViewById(GameViewIds.user_avatar);
    }

    /**
     * The caller formats the rank, for example position 0 arrives as "1".
     */
    public void setRanking(String ranking) {
        mRanking.setText(ranking);
    }

    public void setUserName(String userName) {
        mUserName.setText(userName);
    }

    public void setScore(String score) {
        mScore.setText(score);
    }

    /**
     * The avatar control is keyed by user ID.
     */
    public void setAvatar(long userId) {
        mAvatar.setAvatarId(userId);
    }
}
