/*
 * Builds the live-show header row of the hive list: up to three live DJ avatars with a count
 * label, and below them two live show cards, up to three followed-DJ cards, or nothing. The
 * constructor inflates the layout, sizes both covers to half the screen width and starts the
 * loading spinner. bindData later hides the spinner and fills whichever section the data supports.
 * Clicks go through three shared listeners that each hold this view. The followed-DJ cards call
 * back through FollowCallback, which climbs to the enclosing BTHiveView to reload the data, which
 * rebinds this row.
 */
package com.zalsabex.ui.view.hive;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.liveshow.DJFollowView;
import com.zalsabex.liveshow.FollowCallback;
import com.zalsabex.liveshow.LiveShowLifecycle;
import com.veltenex.app.AppContext;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;
import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.widget.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BTHiveLiveShowItemView extends LinearLayout implements LiveShowLifecycle, FollowCallback {
    /**
     * Shared by both show cards; the listener reads the ChannelInfo that bindData stores in the
     * card's tag, so a card is tagged before it is enabled.
     */
    private View.OnClickListener showClickListener = new LiveShowClickListener(this);
    /**
     * Put on the DJ label only when no DJ is live.
     */
    private View.OnClickListener followClickListener = new FollowDjClickListener(this);
    /**
     * Shared by the three avatars, and by the DJ label when at least one DJ is live.
     */
    private View.OnClickListener lobbyClickListener = new LobbyLandingClickListener(this);
    private TextView djLabelText;
    private CircleImageView dj2Avatar, dj1Avatar, dj3Avatar;
    private View leftShowView;
    private TextView leftChannelText;
    private ImageView leftCoverImage;
    private TextView leftCcuText;
    private View rightShowView;
    private TextView rightChannelText;
    private ImageView rightCoverImage;
    private TextView rightCcuText;
    private TextView exploreHintText;
    /**
     * Pixel size of each show cover, computed once in the constructor and reused for the Picasso
     * resize in bindData.
     */
    private int coverWidth, coverHeight;
    private AVLoadingIndicatorView loadingIndicator;
    private View onlineDjsSection, infoSection;
    private View showsSection;
    private LinearLayout followsContainer;

    public BTHiveLiveShowItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.bt_hive_live_show_row, this);
        dj1Avatar = (CircleImageView) findViewById(R.id.dj1);
        dj2Avatar = (CircleImageView) findViewById(R.id.dj2);
        dj3Avatar = (CircleImageView) findViewById(R.id.dj3);
        dj1Avatar.setOnClickListener(lobbyClickListener);
        dj2Avatar.setOnClickListener(lobbyClickListener);
        dj3Avatar.setOnClickListener(lobbyClickListener);

        leftShowView = findViewById(R.id.bt_talktalk_live_show_left);
        leftChannelText = (TextView) findViewById(R.id.bt_talktalk_channel_left);
        leftCoverImage =(ImageView) findViewById(R.id.bt_talktalk_live_show_cover_left);
        leftCcuText = (TextView) findViewById(R.id.bt_talktalk_ccu_left);

        rightShowView = findViewById(R.id.bt_talktalk_live_show_right);
        rightChannelText = (TextView) findViewById(R.id.bt_talktalk_channel_right);
        rightCoverImage =(ImageView) findViewById(R.id.bt_talktalk_live_show_cover_right);
        rightCcuText = (TextView) findViewById(R.id.bt_talktalk_ccu_right);

        exploreHintText =  (TextView) findViewById(R.id.bt_talktalk_channel_explore_hint);

        // Two covers sit side by side with 30dp of total margin, so each gets half of what is
        // left; e.g. a 1080px screen at 3x density gives (1080 - 90) / 2 = 495px.
        coverWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30)) /2;
        // Integer division runs before the multiply: 495 / 4 = 123, times 3 gives 369 rather than
        // the 371 of an exact three quarters.
        coverHeight = coverWidth / 4 * 3;

        // The casts require the covers to sit in a RelativeLayout and the hint in a LinearLayout
        // in the row layout; any other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftCoverImage.getLayoutParams();
        layoutParams.width = coverWidth;
        layoutParams.height = coverHeight;
        leftCoverImage.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) rightCoverImage.getLayoutParams();
        layoutParams.width = coverWidth;
        layoutParams.height = coverHeight;
        rightCoverImage.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) exploreHintText.getLayoutParams();
        linearLayoutParams.width = coverWidth;
        // The hint takes the right card's slot when only one show is live, so it matches the cover
        // size plus 2dp.
        linearLayoutParams.height = coverHeight + ScreenUtils.dpToPx(2);
        exploreHintText.setLayoutParams(linearLayoutParams);
        exploreHintText.setVisibility(View.GONE);

        infoSection = findViewById(R.id.bt_talktalk_live_info_section);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.bt_talktalk_live_show_progress_indicator);

        // Cards start disabled and hidden, so nothing is clickable until bindData has put a
        // ChannelInfo in the tag.
        leftShowView.setEnabled(false);
        rightShowView.setEnabled(false);

        leftShowView.setOnClickListener(showClickListener);
        rightShowView.setOnClickListener(showClickListener);
        leftShowView.setVisibility(GONE);
        rightShowView.setVisibility(GONE);

        showsSection = findViewById(R.id.bt_talktalk_shows);
        followsContainer = (LinearLayout) findViewById(R.id.bt_talktalk_follows);
        onlineDjsSection = findViewById(R.id.bt_talktalk_online_djs);
        djLabelText = (TextView)findViewById(R.id.bt_talktalk_dj_label);

        // The spinner runs until the first bindData call.
        loadingIndicator.show();
    }

    /**
     * Any of the three lists may be null or empty. Shows win over follows: with at least one show
     * the follows container is hidden even when follows exist, and with neither the whole info
     * section is hidden.
     */
    public final void bindData(ArrayList<ChannelInfo> shows, ArrayList<ChannelInfo> liveDjs, ArrayList<SingerFollowInfo> follows) {
        if (loadingIndicator.isShown()) {
            loadingIndicator.hide();
        }
        // Avatars are hidden first, so a rebind with fewer live DJs leaves no stale avatars from
        // an earlier call.
        onlineDjsSection.setVisibility(View.VISIBLE);
        dj1Avatar.setVisibility(View.GONE);
        dj2Avatar.setVisibility(View.GONE);
        dj3Avatar.setVisibility(View.GONE);
        if (liveDjs != null && liveDjs.size() > 0) {
            int liveDjCount = liveDjs.size();
            String djText;
            // Two or more live DJs use the plural string, e.g. 5 gives the plural resource filled
            // with 5, while 1 uses the singular resource.
            if (liveDjCount > 1) {
                djText = getContext().getString(R.string
                        .bt_x_dj_live_now_plural, liveDjCount);
            } else {
                djText = getContext().getString(R.string
                        .bt_x_dj_live_now, liveDjCount);
            }
            djLabelText.setText(djText);
            djLabelText.setOnClickListener(lobbyClickListener);
            int index = 0;
            // Only the first three live DJs get an avatar; with five, indexes 3 and 4 are skipped,
            // but the label still reports 5.
            while (index < liveDjs.size() && index < 3) {
                ChannelInfo channelInfo = liveDjs.get(index);
                switch (index) {
                    case 0:
                        AppContext.getPicasso().load(channelInfo.getIconUrl()).into(dj1Avatar);
                        dj1Avatar.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        AppContext.getPicasso().load(channelInfo.getIconUrl()).into(dj2Avatar);
                        dj2Avatar.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        AppContext.getPicasso().load(channelInfo.getIconUrl()).into(dj3Avatar);
                        dj3Avatar.setVisibility(View.VISIBLE);
                        break;
                }
                index++;
            }
        } else {
            // no dj online, go to follow dj
            djLabelText.setText(R.string.bt_follow_more_djs);
            // The label's listener is swapped here, so after this bind it opens the follow screen
            // instead of the lobby.
            djLabelText.setOnClickListener(followClickListener);
        }

        // show info section when there is at least one channel live or there are followed dj available
        if (shows != null && shows.size() > 0) {
            infoSection.setVisibility(View.VISIBLE);
            showsSection.setVisibility(View.VISIBLE);
            followsContainer.setVisibility(GONE);
            ChannelInfo channelInfo = shows.get(0);
            leftChannelText.setText(channelInfo.name);
            final String iconUrl = channelInfo.getCoverUrl();
            // An empty cover URL clears the image, so a rebound card doesn't keep the previous
            // show's cover.
            if (TextUtils.isEmpty(iconUrl)) {
                leftCoverImage.setImageDrawable(null);
            } else {
                AppContext.getPicasso()
                        .load(iconUrl)
                        .placeholder(R.drawable.live_show_place_holder_s)
                        .resize(coverWidth, coverHeight)
                        .noFade().into(leftCoverImage);
            }
            leftCcuText.setText(String.valueOf(channelInfo.ccu));
            leftShowView.setVisibility(View.VISIBLE);
            leftShowView.setTag(channelInfo);
            leftShowView.setEnabled(true);
            // A second show fills the right card; with exactly one show the right card is hidden
            // and the explore hint shows in its place.
            if (shows.size() > 1) {
                channelInfo = shows.get(1);
                rightChannelText.setText(channelInfo.name);
                final String farRightIcon = channelInfo.getCoverUrl();
                if (TextUtils.isEmpty(farRightIcon)) {
                    rightCoverImage.setImageDrawable(null);
                } else {
                    AppContext.getPicasso().load(farRightIcon)
                            .placeholder(R.drawable.live_show_place_holder_s)
                            .resize(coverWidth, coverHeight)
                            .noFade().into(rightCoverImage);
                }
                rightCcuText.setText(String.valueOf(channelInfo.ccu));
                rightShowView.setTag(channelInfo);
                exploreHintText.setVisibility(GONE);
                rightShowView.setVisibility(View.VISIBLE);
                rightShowView.setEnabled(true);
            } else {
                rightShowView.setVisibility(View.GONE);
                exploreHintText.setVisibility(VISIBLE);
            }
        } else if (follows != null && follows.size() > 0) {
            infoSection.setVisibility(VISIBLE);
            showsSection.setVisibility(GONE);
            followsContainer.setVisibility(VISIBLE);
            // Cards from an earlier bind are removed, so repeated binds don't pile them up.
            followsContainer.removeAllViews();
            // Zero width with weight 1 splits the container evenly between the cards added, e.g.
            // three cards take a third each.
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1f;
            int i = 0;
            for (SingerFollowInfo info : follows) {
                final DJFollowView followView = new DJFollowView(getContext(), info, this);
                followsContainer.addView(followView, layoutParams);
                i ++;
                // Stops after three cards, however many follows were passed.
                if (i == 3) {
                    break;
                }
            }

        }else {
            infoSection.setVisibility(GONE);
        }
    }

    @Override
    public final void onViewShown() {
    }

    @Override
    public final void onViewPaused() {

    }

    @Override
    public final void onViewHidden() {
    }

    @Override
    public final void onViewResumed() {
    }

    @Override
    public final void showLoading() {
        loadingIndicator.show();
    }

    @Override
    public final void hideLoading() {
        loadingIndicator.hide();
    }

    /**
     * A DJ card in this row asked for a reload (after a follow): the hive that holds the row
     * reloads its live-show data, which rebinds this row.
     */
    @Override
    public final void loadFollowing() {
        // Walks up the parent chain because the row sits inside the list's header rather than
        // directly in BTHiveView. When the row is detached or has no BTHiveView above it, nothing
        // is reloaded.
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof BTHiveView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((BTHiveView) parent).loadHiveData();
        }
    }

    @Override
    public final void loadHot() {
        // Handled the same as loadFollowing: both reload all of the hive data.
        loadFollowing();
    }
}
