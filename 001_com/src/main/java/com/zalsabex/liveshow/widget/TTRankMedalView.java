/*
 * Compound view that inflates the ranking medal layout into itself and shows either a medal image
 * or a rank number, plus a change label. setRank picks which display to show, and setChange writes
 * the change value as text.
 */
package com.zalsabex.liveshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.liveshow.DrawableRes;
import com.zalsabex.liveshow.LiveShowLayoutIds;
import com.zalsabex.liveshow.ViewIds;

// rank medal view (gold, silver, copper, other rank num)
public class TTRankMedalView extends LinearLayout {

    ImageView medalView;
    TextView rankNumView;
    ImageView changeIconView;
    TextView changeTextView;

    public TTRankMedalView(Context context) {
        super(context);
        initView();
    }

    public TTRankMedalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the children, so the findViewById lookups below
        // succeed; they must come after it.
        LayoutInflater.from(getContext()).inflate(LiveShowLayoutIds.layout_ranking_medal, this);
        setOrientation(LinearLayout.VERTICAL);
        medalView = (ImageView) findViewById(ViewIds.imgRankMedal);
        rankNumView = (TextView) findViewById(ViewIds.rankNum);
        changeIconView = (ImageView) findViewById(ViewIds.imgRankChange);
        changeTextView = (TextView) findViewById(ViewIds.textRankChange);
    }

    public void setRank(int rank) {
        // Each case sets both views' visibility, so moving one view from rank 1 to rank 12 hides
        // the medal and shows the number; e.g. rank 7 or 0 shows its digits, and ranks 1 to 3 get
        // the gold, silver and copper images.
        switch (rank) {
            case 1:
                medalView.setImageResource(DrawableRes.live_rank_ic_gold);
                medalView.setVisibility(View.VISIBLE);
                rankNumView.setVisibility(View.GONE);
                break;
            case 2:
                medalView.setImageResource(DrawableRes.live_rank_ic_selver);
                medalView.setVisibility(View.VISIBLE);
                rankNumView.setVisibility(View.GONE);
                break;
            case 3:
                medalView.setImageResource(DrawableRes.live_rank_ic_copper);
                medalView.setVisibility(View.VISIBLE);
                rankNumView.setVisibility(View.GONE);
                break;
            default:
                medalView.setVisibility(View.GONE);
                rankNumView.setVisibility(View.VISIBLE);
                rankNumView.setText(String.valueOf(rank));
                break;
        }
    }

    public void setChange(int change, boolean animate) {
        // e.g. a change of -3 shows -3; the change icon is not touched here.
        changeTextView.setText(String.valueOf(change));
    }
}
