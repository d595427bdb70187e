/*
 * Shows a daily-ranking list in a PopupWindow anchored to the bottom of the activity's window. The
 * constructor inflates the layout and attaches a DailyRankAdapter that is handed this popup.
 * updateRankings passes rank rows and their unit to that adapter, and setHeaderInfo sets the
 * league name and stores the score and rank in package-visible fields before refreshing it. show
 * builds the window on first use, then posts a RankScrollTask that reads leagueRank and rankList
 * one second later, so the rank should be set by then.
 */
package com.ixtefen.android.talktalk.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.network.LeagueRank;
import com.ixtefen.android.talktalk.plugin.network.RankDjs;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.widget.RankPopupListener;

public final class DailyRankPopup {

    RankPopupListener listener;
    private PopupWindow popup;
    private View decorView;
    RecyclerView rankList;
    private View contentView;
    private Context context;
    private DailyRankAdapter adapter;
    private TextView leagueNameView;
    long leagueScore;
    int leagueRank;

    public DailyRankPopup(Activity activity) {
        context = activity.getApplicationContext();
        decorView = activity.getWindow().getDecorView();
        contentView = LayoutInflater.from(context)
                .inflate(LayoutRes.layout_daily_rankings, null);
        leagueNameView = (TextView) contentView.findViewById(IdRes.tt_league_name);

        rankList = (RecyclerView) contentView.findViewById(IdRes.tt_daily_rank_list);
        rankList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DailyRankAdapter(this, context);
        rankList.setAdapter(adapter);
    }

    public void updateRankings(RankDjs rankings) {
        // Null or empty input returns early and keeps the rows already shown; this method never
        // clears the list.
        if (rankings != null && rankings.ranks != null && rankings.ranks.size() != 0) {
            adapter.setRankList(rankings.ranks, rankings.unit);
        }
    }

    public void setHeaderInfo(LeagueRank leagueRank) {
        // A null leagueRank throws NullPointerException here before any field changes.
        leagueNameView.setText(leagueRank.leagueName);
        this.leagueScore = leagueRank.score;
        this.leagueRank = leagueRank.rank;
        adapter.notifyDataSetChanged();
    }

    public void show() {
        if (null == popup) {
            // Full screen width and half its height, for example 960 px on a 1920 px tall screen;
            // the window is created once and reused by later calls.
            popup = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() / 2);
            popup.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableRes.tt_daily_rank_popup_bg));
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                popup.setElevation(10);
            }
            popup.setAnimationStyle(StyleRes.UserPopupAnimation);
        }

        // A call while the window is already showing does nothing, so no second scroll is
        // scheduled.
        if (popup != null && !popup.isShowing()) {
            popup.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
            // scroll towards the user's own rank once the popup has been laid out
            contentView.postDelayed(new RankScrollTask(this), 1000);
        }
    }

    public void setListener(RankPopupListener listener) {
        this.listener = listener;
    }
}
