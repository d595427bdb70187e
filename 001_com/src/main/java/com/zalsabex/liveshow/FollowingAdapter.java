/*
 * Lays out a single list from three sources on followingView: live channels first, then followed
 * singers who are offline, then one discover row when hasMore is set. getItemCount and
 * getItemViewType derive each row's type from the sizes of personList and showList.
 * onBindViewHolder maps a position back into the right list by subtracting the channel count. The
 * view type picks both the inflated layout and the click listener. Any change to either list or to
 * hasMore therefore has to be reported to the adapter before the next bind.
 */
package com.zalsabex.liveshow;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.liveshow.widget.DiscoverDJViewHolder;
import com.zalsabex.liveshow.widget.FollowedSingerViewHolder;
import com.veltenex.app.AppContext;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;
import com.ixtefen.android.talktalk.plugin.network.SingerProfile;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import java.util.Locale;

final class FollowingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared source of the lists, sizes, listeners and callbacks; the adapter keeps no data of its
     * own.
     */
    final FollowingView followingView;

    private FollowingAdapter(FollowingView fragment) {
        followingView = fragment;
    }

    /**
     * The byte argument is unused; this constructor only forwards to the private one.
     */
    FollowingAdapter(FollowingView fragment, byte marker) {
        this(fragment);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        View itemView;
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LiveShowLayoutIds.live_channel_item_layout, parent, false);
            itemView.setOnClickListener(followingView.clickListener1);
            // The cover height is three quarters of the card width with integer division, so a
            // width of 301 gives 225.
            holder = new LiveChannelViewHolder(itemView, followingView.cardWidth, followingView.cardWidth * 3 / 4);
        } else if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LiveShowLayoutIds.dj_offline_item_layout, parent, false);
            itemView.setOnClickListener(followingView.clickListener2);
            holder = new FollowedSingerViewHolder(itemView);
        }else{
            // Any type other than 0 or 1 gets the recommendation section, which gets no click
            // listener here.
            itemView = LayoutInflater.from(parent.getContext()).inflate(LiveShowLayoutIds.recommendation_section, parent, false);
            holder = new DiscoverDJViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final int viewType = getItemViewType(position);
        if (viewType == 0) { // live show

            LiveChannelViewHolder channelViewHolder = (LiveChannelViewHolder) holder;

            // The position indexes personList directly because channel rows come first.
            ChannelInfo current = followingView.personList.get(position);

            channelViewHolder.ccuText.setText(String.valueOf(current.ccu));
            channelViewHolder.roomNameText.setText(current.title);
            channelViewHolder.singerNameText.setText(current.name);
            channelViewHolder.containerView.setTag(current);

            String cover = current.getCoverUrl();
            // A null or empty URL shows the placeholder at once instead of starting a load.
            if (TextUtils.isEmpty(cover)) {
                channelViewHolder.coverImage.setImageResource(DrawableRes.live_show_place_holder_s);
            } else {
                AppContext.getImageLoader()
                        .load(cover)
                        .placeholder(DrawableRes.live_show_place_holder_s)
                        .into(channelViewHolder.coverImage);
            }

            String icon = current.getIconUrl();
            if (TextUtils.isEmpty(icon)) {
                channelViewHolder.avatarImage.setImageResource(DrawableRes.avatar_def);
            } else {
                AppContext.getImageLoader()
                        .load(icon)
                        .placeholder(DrawableRes.avatar_def)
                        .into(channelViewHolder.avatarImage);
            }

        } else if (viewType == 1) { // offline singer
            FollowedSingerViewHolder singerViewHolder = (FollowedSingerViewHolder) holder;

            // Offline rows follow the channels, so with 2 channels position 2 maps to showList
            // index 0.
            int index = position - followingView.personList.size();

            SingerProfile current = followingView.showList.get(index);

            // Here the item view itself is tagged, whereas channel rows tag their container view.
            singerViewHolder.itemView.setTag(current);

            singerViewHolder.nameView.setText(current.name);
            if (TextUtils.isEmpty(current.djId)) {
                singerViewHolder.djIdView.setVisibility(View.GONE);
            } else {
                singerViewHolder.djIdView.setVisibility(View.VISIBLE);
                // The localized label is used as a format string with the DJ id as its argument,
                // formatted under English locale rules.
                singerViewHolder.djIdView.setText(String.format(Locale.ENGLISH,
                        followingView.getResources().getString(StringRes.label_follow_dj_id),
                        current.djId));
            }
            String url = current.getAvatarUrl();
            if (TextUtils.isEmpty(url)) {
                singerViewHolder.avatarView.setImageResource(DrawableRes.avatar_def);
            } else {
                AppContext.getImageLoader()
                        .load(url)
                        .placeholder(DrawableRes.avatar_def)
                        .fit().centerCrop()
                        .into(singerViewHolder.avatarView);
            }

            // Only the final adapter row hides its divider, so when hasMore adds the discover row
            // the last singer keeps its divider.
            if (position == getItemCount() - 1) {
                singerViewHolder.divider.setVisibility(View.GONE);
            } else {
                singerViewHolder.divider.setVisibility(View.VISIBLE);
            }
            
            // First item gets a top margin
            if(index==0){
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) singerViewHolder.itemView.getLayoutParams();
                params.topMargin = ScreenUtils.dpToPx(12);
            }else{
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) singerViewHolder.itemView.getLayoutParams();
                params.topMargin = 0;
            }

        } else { // discover dj
            ((DiscoverDJViewHolder) holder).bind(followingView.djList,followingView.callback,followingView.navigateClickListener);
        }
    }

    @Override
    public final int getItemCount() {
        // For example, 2 channels, 3 offline singers and hasMore give 6 rows.
        return followingView.personList.size() + followingView.showList.size() + (followingView.hasMore?1:0);
    }

    @Override
    public final int getItemViewType(int position) {
        // With those sizes, positions 0 and 1 are channels, 5 is the discover row and 2 to 4 are
        // offline singers. An empty personList makes this first test false for every position.
        if(position <= followingView.personList.size()-1){ // channel views
            return 0;
        } if(followingView.hasMore && getItemCount()-1 == position){ // discover dj
            return 2;
        }else { // offline dj views
            return 1;
        }
    }
}
