/*
 * Shows a row of up to three live-show previews, a total-count label and a link to the live-show
 * lobby. The constructor inflates the row and then creates exactly three mini items sized from the
 * screen width. Each item starts disabled and all three share one click listener. bind fills the
 * items from the highlight list by index, hides the slots beyond the list and sets the count
 * label. Each item carries its channel as a tag, which the shared listener reads on tap.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BTLiveWidgetHost$LiveShowWidgetView extends LinearLayout {
    private TextView totalNumberView;
    private List<LiveShowMiniHolder> miniShows;
    /**
     * Cover width and height in pixels, fixed at construction and reused to size every Picasso
     * load.
     */
    private int itemWidth;
    private int itemHeight;
    private OnClickListener itemClickListener;

    public BTLiveWidgetHost$LiveShowWidgetView(Context context) {
        super(context);
        this.itemClickListener = new LiveShowItemClickListener(this);
        // 1 is LinearLayout.VERTICAL.
        this.setOrientation(1);
        LayoutInflater.from(context).inflate(R.layout.bt_lookaround_live_show_row, this);
        this.setBackgroundResource(R.drawable.bt_club_widget_bk_style);
        this.totalNumberView = (TextView)this.findViewById(R.id.bt_live_widget_total_number);
        LinearLayout showsLayout = (LinearLayout)this.findViewById(R.id.bt_talktalk_shows);
        this.miniShows = new ArrayList();
        // Three columns across the screen minus 8 dp. For example, 1080 px with 8 dp = 24 px gives
        // (1080 - 24) / 3 = 352 px.
        this.itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(8)) / 3;
        // Integer division runs before the multiply, so the height is three quarters of the width
        // rounded down to a multiple of 3; 352 gives 88 * 3 = 264.
        this.itemHeight = this.itemWidth / 4 * 3;
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(this.itemWidth, -2);
        // Weight 1 on every item splits any leftover space evenly among the three.
        itemParams.weight = 1.0F;
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(this.itemWidth, this.itemHeight);
        this.findViewById(R.id.bt_talktalk_navigation).setOnClickListener(new LiveShowNavClickListener(this));

        for(int i = 0; i < 3; ++i) {
            View item = LayoutInflater.from(context).inflate(R.layout.bt_live_mini_show, null);
            item.setLayoutParams(itemParams);
            LiveShowMiniHolder holder = new LiveShowMiniHolder(item);
            // The cover's parent in the mini layout must be a FrameLayout, or this cast throws.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)holder.coverView.getLayoutParams();
            lp.width = this.itemWidth;
            lp.height = this.itemHeight;
            holder.coverView.setLayoutParams(lp);
            holder.coverFrameView.setLayoutParams(frameParams);
            // Items stay disabled until bind gives them a channel tag, so an early tap never
            // reaches the listener without a tag.
            holder.itemView.setEnabled(false);
            showsLayout.addView(item);
            this.miniShows.add(holder);
            holder.itemView.setOnClickListener(this.itemClickListener);
        }

    }

    public final void bind(ArrayList<ChannelInfo> highlightList, int countNum) {
        // A null or empty list leaves every item as it was and only updates the count label.
        if(highlightList != null && highlightList.size() > 0) {
            for(int i = 0; i < 3; ++i) {
                LiveShowMiniHolder holder = this.miniShows.get(i);
                if(highlightList.size() > i) {
                    ChannelInfo info = highlightList.get(i);
                    holder.ccuView.setText(String.valueOf(info.ccu));
                    holder.channelTitleView.setText(info.name);
                    String url = info.getCoverUrl();
                    // Clearing the drawable when the URL is empty stops a reused item from showing
                    // the previous channel's cover.
                    if(TextUtils.isEmpty(url)) {
                        holder.coverView.setImageDrawable(null);
                    } else {
                        AppContext.getPicasso().load(url).resize(this.itemWidth, this.itemHeight).noFade().into(holder.coverView);
                    }

                    holder.itemView.setTag(info);
                    holder.itemView.setVisibility(View.VISIBLE);
                    holder.itemView.setEnabled(true);
                } else {
                    // INVISIBLE keeps the slot's space, so the remaining items stay in their
                    // columns.
                    holder.itemView.setVisibility(View.INVISIBLE);
                    holder.itemView.setEnabled(false);
                }
            }
        }

        // Total count rounded down to a multiple of ten once it reaches ten
        int showNum = countNum < 10 ? countNum : countNum - countNum % 10;
        // For example, 37 gives 30 and uses the "plus" text. A count from 2 to 9 is shown exactly,
        // and 0 or 1 hides the label.
        if(showNum <= 1) {
            this.totalNumberView.setVisibility(View.INVISIBLE);
        } else if(showNum < 10) {
            this.totalNumberView.setVisibility(View.VISIBLE);
            this.totalNumberView.setText(this.getContext().getString(R.string.bt_how_many_djs, new Object[]{Integer.valueOf(showNum)}));
        } else {
            this.totalNumberView.setVisibility(View.VISIBLE);
            this.totalNumberView.setText(this.getContext().getString(R.string.bt_how_many_djs_plus, new Object[]{Integer.valueOf(showNum)}));
        }

    }
}
