/*
 * Feeds one ranking page's RecyclerView from a single mixed list: an optional banner, which is the
 * RankDjs itself, followed by the ranked entries. View type 0 is the banner, 1 an entry ranked
 * below 4, and 2 any other entry. onCreateViewHolder builds the matching holder, and
 * onBindViewHolder chooses how to bind by the holder's class. Each bound row carries its entry as
 * a tag for the shared listeners, and follow state comes from the ranking view's follow listener.
 */
package com.zalsabex.liveshow;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.app.AppContext;
import com.veltenex.log.Dimens;
import com.veltenex.log.ListUtils;
import com.ixtefen.android.talktalk.plugin.network.RankDjs;
import com.ixtefen.android.talktalk.plugin.network.RankEntry;
import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;

import java.util.ArrayList;

/**
 * ranking list adapter
 */
final class RankingAdapter extends RecyclerView.Adapter {
    /**
     * Holds at most one RankDjs, at index 0, followed by RankEntry objects; getItemViewType
     * depends on this layout.
     */
    ArrayList<Object> items = new ArrayList<Object>();
    /**
     * Unit text shown after each score, taken from the most recent ranking data.
     */
    private String rankTitle;
    final RankingView rankingView;

    RankingAdapter(RankingView view) {
        this.rankingView = view;
    }

    /**
     * Replaces all rows. The banner is added only when both info and link are non-empty, and
     * RankDataCallback fills these from the view's display name and subtitle.
     */
    public void setRankData(RankDjs rankData) {
        items.clear();
        if (rankData != null && !TextUtils.isEmpty(rankData.info) &&
                !TextUtils.isEmpty(rankData.link)) {
            items.add(rankData);
        }
        rankTitle = rankData.unit;
        items.addAll(rankData.ranks);
        // Every row is refreshed, because the list was rebuilt from scratch.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Types 0, 1 and 2 come from getItemViewType; any other value also builds a normal row.
        switch (viewType) {
            case 0:
            {
                // Inflated with a null parent; the banner holder sets its own layout params.
                viewHolder = new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(LiveShowLayoutIds.item_list_banner_ranking, null));
                break;
            }
            case 1:
            {
                viewHolder = new TopRankViewHolder(rankingView, LayoutInflater.from(parent.getContext()).inflate(LiveShowLayoutIds.item_list_top_ranking, null));
                break;
            }
            default:
            {
                viewHolder = new NormalRankViewHolder(rankingView, LayoutInflater.from(parent.getContext()).inflate(LiveShowLayoutIds.item_list_normal_ranking, null));
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binding is chosen by holder class, so the holder must match the kind of item at this
        // position.
        if (holder instanceof TopRankViewHolder) {
            final RankEntry item = (RankEntry)items.get(position);
            final TopRankViewHolder topHolder = (TopRankViewHolder)holder;
            String unit = rankTitle;
            // Without a family badge the text is made invisible rather than gone, so it keeps its
            // space in the layout.
            if (item.familyBadge != null) {
                topHolder.familyText.setVisibility(View.VISIBLE);
                topHolder.familyText.setText(topHolder.rankingView.getResources().getString(StringRes.ranking_family_badge,
                    item.familyBadge.title, item.familyBadge.count));
            } else {
                topHolder.familyText.setVisibility(View.INVISIBLE);
            }
            // The entry is stored on the row and on the follow button, where RankItemClickListener
            // and FollowButtonClickListener read it back.
            topHolder.itemView.setTag(item);
            topHolder.followButton.setTag(item);

            // An empty icon shows the default avatar. Otherwise Picasso loads the URL built from
            // the icon and uid, at the top-row avatar size, with the default avatar as
            // placeholder.
            if (TextUtils.isEmpty(item.icon)) {
                topHolder.avatar.setImageResource(DrawableRes.avatar_def);
            } else {
                final String url = AvatarUrlBuilder
                        .build(item.icon, Long.valueOf(item.uid));
                AppContext.getPicasso()
                        .load(url)
                        .resize(Dimens.AVATAR_SIZE_TOP, Dimens.AVATAR_SIZE_TOP)
                        .noFade()
                        .placeholder(DrawableRes.avatar_def)
                        .into(topHolder.avatar);
            }
            // Ranks 1, 2 and 3 each get their own border colour; any other rank leaves the border
            // as it was.
            switch(item.rank) {
                case 1:
                {
                    topHolder.avatar.setBorderColorResource(ColorResources.vip_avatar_border);
                    break;
                }
                case 2:
                {
                    topHolder.avatar.setBorderColorResource(ColorResources.avatar_border_silver);
                    break;
                }
                case 3:
                {
                    topHolder.avatar.setBorderColorResource(ColorResources.avatar_border_bronze);
                    break;
                }
            }
            topHolder.nameText.setText(item.nickname);
            // Fills the score and the page's unit into the tt_xp_s format.
            topHolder.xpText.setText(topHolder.context.getString(StringRes.tt_xp_s, item.score, unit));
            // This is a default that the online and top-ranking checks below may override.
            topHolder.followButton.setVisibility(View.VISIBLE);
            topHolder.onlineIcon.setVisibility(View.GONE);
            topHolder.medal.setRank(item.rank);
            // With no follow listener, the button shows as not followed.
            boolean followState = false;
            if (topHolder.rankingView.followListener != null) {
                followState = topHolder.rankingView.followListener.isFollowed(item.uid);
            }
            topHolder.followButton.setFollowed(followState);

            // An online DJ shows the online icon in place of the follow button.
            if (item.djOnline) {
                topHolder.onlineIcon.setVisibility(View.VISIBLE);
                topHolder.followButton.setVisibility(View.GONE);
            } else {
                topHolder.onlineIcon.setVisibility(View.GONE);
                topHolder.followButton.setVisibility(View.VISIBLE);
            }
            // On a top ranking page, neither the follow button nor the online icon is shown,
            // whatever the checks above chose.
            if (rankingView.isTopRanking) {
                topHolder.followButton.setVisibility(View.GONE);
                topHolder.onlineIcon.setVisibility(View.GONE);
            }
        } else if (holder instanceof NormalRankViewHolder) {
            // Same binding as the top rows, but with the normal avatar size and no rank border
            // colour.
            final RankEntry item = (RankEntry) items.get(position);
            NormalRankViewHolder normalHolder = (NormalRankViewHolder) holder;
            String unit = rankTitle;
            if (item.familyBadge != null) {
                normalHolder.familyText.setVisibility(View.VISIBLE);
                normalHolder.familyText.setText(normalHolder.context.getResources().getString(
                    StringRes.ranking_family_badge, item.familyBadge.title, item.familyBadge.count));
            } else {
                normalHolder.familyText.setVisibility(View.INVISIBLE);
            }
            normalHolder.itemView.setTag(item);
            normalHolder.followButton.setTag(item);
            if (TextUtils.isEmpty(item.icon)) {
                normalHolder.avatar.setImageResource(DrawableRes.avatar_def);
            } else {
                final String url = AvatarUrlBuilder
                    .build(item.icon, Long.valueOf(item.uid));
                AppContext.getPicasso()
                    .load(url)
                    .resize(Dimens.AVATAR_SIZE_NORMAL, Dimens.AVATAR_SIZE_NORMAL)
                    .noFade()
                    .placeholder(DrawableRes.avatar_def)
                    .into(normalHolder.avatar);
            }
            normalHolder.nameText.setText(item.nickname);
            normalHolder.xpText.setText(normalHolder.context.getString(StringRes.tt_xp_s, item.score,
                unit));
            normalHolder.followButton.setVisibility(View.VISIBLE);
            normalHolder.onlineIcon.setVisibility(View.GONE);
            normalHolder.medal.setRank(item.rank);
            boolean followState = false;
            if (normalHolder.rankingView.followListener != null) {
                followState = normalHolder.rankingView.followListener.isFollowed(item.uid);
            }
            normalHolder.followButton.setFollowed(followState);

            if (item.djOnline) {
                normalHolder.onlineIcon.setVisibility(View.VISIBLE);
                normalHolder.followButton.setVisibility(View.GONE);
            } else {
                normalHolder.onlineIcon.setVisibility(View.GONE);
                normalHolder.followButton.setVisibility(View.VISIBLE);
            }
            if (rankingView.isTopRanking) {
                normalHolder.followButton.setVisibility(View.GONE);
                normalHolder.onlineIcon.setVisibility(View.GONE);
            }
        } else if (holder instanceof BannerViewHolder) {
            // A banner row holds the RankDjs itself; a new click listener is set on each bind, so
            // it opens this banner's link.
            final RankDjs rankDjs = (RankDjs) items.get(position);
            final BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            bannerHolder.bannerInfo.setText(rankDjs.info);
            bannerHolder.itemView.setOnClickListener(new BannerClickListener(bannerHolder, rankDjs));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a RankDjs gives type 0; ranks below 4, such as 1 to 3, give type 1; rank 4
        // and above gives type 2.
        return items.get(position) instanceof RankDjs ? 0 : (((RankEntry)items.get(position)).rank < 4 ? 1 : 2);
    }
}
