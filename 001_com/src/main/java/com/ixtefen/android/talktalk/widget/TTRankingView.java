package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

/**
 * The show's league rank: a medal icon, with the rank number beside it for ranks past the podium.
 * TTMobileStream.onLeagueRankChanged fills it.
 */
public class TTRankingView extends LinearLayout {
    ImageView rankIcon;
    TextView rankText;

    public TTRankingView(Context context) {
        super(context);
        init(context);
    }

    public TTRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        rankIcon = new ImageView(context);
        int size = ScreenUtils.dpToPx(20);
        addView(rankIcon, new LayoutParams(size, size));
        rankText = new TextView(context);
        rankText.setTextColor(0xFFFFFFFF);
        rankText.setPadding(ScreenUtils.dpToPx(4), 0, 0, 0);
        addView(rankText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Rank 0: the plain medal icon without a number. */
    final void showDefault() {
        rankIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableRes.live_rank_ic_medals));
        rankText.setVisibility(View.GONE);
    }
}
