/*
 * Adapts hotView.rankList into rows, taking each row's type from the class of its entry and
 * binding channel and recommendation rows from that entry. Creation follows the view type, but
 * binding follows the holder's class, so the banner holder passes through onBindViewHolder
 * unchanged. The list, click listeners, callback and card width all live on hotView.
 */
package com.zalsabex.liveshow;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.liveshow.widget.DiscoverDJViewHolder;
import com.veltenex.app.AppContext;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

import java.util.List;

/**
 * Row types come from the runtime class of each entry in hotView.rankList. A ChannelInfo is a channel
 * row, a List is a recommendation section, and anything else is the footer.
 */
final class HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final HotView hotView;

    private HotAdapter(HotView hotView) {
        this.hotView = hotView;
    }

    /**
     * The byte argument is unused; this constructor only forwards to the private one.
     */
    HotAdapter(HotView hotView, byte marker) {
        this(hotView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View itemView;
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LiveShowLayoutIds.live_channel_item_layout, parent, false);
            itemView.setOnClickListener(hotView.clickListener2);
            // The cover height is three quarters of the card width, rounded down by integer
            // division.
            holder = new LiveChannelViewHolder(itemView, hotView.cardWidth, hotView.cardWidth * 3 / 4);
        } else if (viewType == 1) {
            // Type 1 returns the single banner holder owned by hotView instead of inflating a new
            // view.
            holder = hotView.bannerView;
        } else if(viewType==2){
            itemView = LayoutInflater.from(parent.getContext()).inflate(LiveShowLayoutIds.recommendation_section, parent, false);
            holder = new DiscoverDJViewHolder(itemView);
        }

        return holder;
        
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        
        if (holder instanceof LiveChannelViewHolder) { // live channel

            LiveChannelViewHolder channelViewHolder = (LiveChannelViewHolder) holder;

            // The cast holds because getItemViewType yields a channel holder only for ChannelInfo
            // entries.
            ChannelInfo current = (ChannelInfo) hotView.rankList.get(position);

            channelViewHolder.ccuText.setText(String.valueOf(current.ccu));
            channelViewHolder.roomNameText.setText(current.title);
            channelViewHolder.singerNameText.setText(current.name);
            channelViewHolder.containerView.setTag(current);

            String cover = current.getCoverUrl();
            if (TextUtils.isEmpty(cover)) {
                channelViewHolder.coverImage.setImageResource(DrawableRes.live_show_place_holder_l);
            } else {
                // Resizing to the holder's stored cover size loads the image at the size the view
                // was laid out with, and noFade shows it without a fade-in.
                AppContext.getImageLoader()
                        .load(cover)
                        .resize(channelViewHolder.coverWidth, channelViewHolder.coverHeight)
                        .noFade()
                        .placeholder(DrawableRes.live_show_place_holder_l)
                        .into(channelViewHolder.coverImage);
            }

            String icon = current.getIconUrl();
            if (TextUtils.isEmpty(icon)) {
                channelViewHolder.avatarImage.setImageResource(DrawableRes.avatar_def);
            } else {
                AppContext.getImageLoader()
                        .load(icon)
                        .resize(LiveChannelViewHolder.avatarSize, LiveChannelViewHolder.avatarSize)
                        .noFade()
                        .placeholder(DrawableRes.avatar_def)
                        .into(channelViewHolder.avatarImage);
            }
        }
        else if(holder instanceof DiscoverDJViewHolder){
            // A recommendation entry is itself a list, and it is bound with hotView's callback and
            // its first click listener.
            List recommendations = (List)hotView.rankList.get(position);
            ((DiscoverDJViewHolder)holder).bind(recommendations,hotView.callback,hotView.clickListener1);
        }
        
    }

    @Override
    public final int getItemCount() {
        return hotView.rankList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // For example, entries [other object, ChannelInfo, ChannelInfo, List] give types 1, 0, 0,
        // 2.
        return hotView.rankList.get(position) instanceof ChannelInfo ? 0 : (hotView.rankList.get(position) instanceof List ? 2 : 1) ;
    }
}
