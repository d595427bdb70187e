/*
 * Holds the views of one plain daily ranking row and fills them from a RankEntry in bind. The
 * avatar loads through Picasso from a URL built by AvatarUrlBuilder, the row is tinted when its
 * uid matches the popup's leagueScore, and a click listener reporting the entry's uid is attached.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.network.RankEntry;
import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;
import com.ixtefen.android.talktalk.widget.TTTextView;

import de.hdodenhof.circleimageview.CircleImageView;

final class DailyRankViewHolder extends RecyclerView.ViewHolder {

    View container;

    TextView rankText;
    TextView nameText;

    CircleImageView avatarView;
    ImageView diamondIcon;
    ImageView typeIcon;
    TextView silverText;

    Context context;

    final DailyRankAdapter adapter;

    DailyRankViewHolder(DailyRankAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.context = itemView.getContext();
        this.container = itemView.findViewById(IdRes.ttContainer);
        this.rankText = (TTTextView)itemView.findViewById(IdRes.ttGuardianRank);
        this.nameText = (TTTextView)itemView.findViewById(IdRes.ttGuardianName);

        this.rankText = (TextView)itemView.findViewById(IdRes.ttGuardianRank);
        this.nameText = (TextView)itemView.findViewById(IdRes.ttGuardianName);

        this.avatarView = (CircleImageView)itemView.findViewById(IdRes.ttUserAvatar);
        this.diamondIcon = (ImageView)itemView.findViewById(IdRes.tt_diamond);
        this.typeIcon = (ImageView)itemView.findViewById(IdRes.ttUserTypeIcon);
        this.silverText = (TextView)itemView.findViewById(IdRes.ttSilverCount);
    }

    final void bind(RankEntry entry) {
        // Positive ranks print as digits, e.g. 7 shows "7"; a rank of 0 or below shows "--".
        if(entry.rank > 0) {
            this.rankText.setText(String.valueOf(entry.rank));
        }
        else {
            this.rankText.setText("--");
        }

        SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
        nameBuilder.append(entry.nickname);
        this.nameText.setText(nameBuilder);
        if(TextUtils.isEmpty(entry.icon)) {
            // Cancelling first stops an earlier Picasso load for a recycled holder from later
            // replacing the default avatar set next.
            com.squareup.picasso.Picasso.with(this.context).cancelRequest(this.avatarView);
            this.avatarView.setImageResource(DrawableRes.avatar_normal_icon_s);
        }
        else {
            com.squareup.picasso.Picasso.with(this.context)
                    .load(AvatarUrlBuilder.build(entry.icon, Long.valueOf(entry.uid).longValue()))
                    .placeholder(DrawableRes.avatar_normal_icon_s)
                    .into(this.avatarView);
        }

        this.diamondIcon.setVisibility(View.INVISIBLE);
        this.silverText.setText(String.valueOf(entry.score));
        // A new listener is set on each bind, so a recycled row reports the entry it currently
        // shows.
        this.container.setOnClickListener(new DailyRankItemClickListener(this, entry));
        // The uid string is compared with leagueScore as text, so uid "42" matches leagueScore 42;
        // non-matching rows are reset to white because holders are recycled.
        if(entry.uid.equals(String.valueOf(this.adapter.owner.leagueScore))) {
            this.container.setBackgroundResource(ColorRes.tt_daily_rank_selected_bg);
        }
        else {
            this.container.setBackgroundResource(ColorRes.white);
        }

        // Replaces the plain score set earlier with the tt_xp_s string, which is filled with the
        // score and the adapter's rankUnit.
        this.silverText.setText(this.context.getString(StringRes.tt_xp_s, entry.score, this.adapter.rankUnit));
    }
}
