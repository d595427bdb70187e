/*
 * Holds the views of one ranking row whose rank is below 4, normally the top three. It connects
 * the row and its follow button to the ranking view's shared listeners. RankingAdapter fills these
 * fields on each bind and tags the row and the button with the entry that the listeners read back.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.liveshow.widget.TTFollowButton;
import com.zalsabex.liveshow.widget.TTRankMedalView;

import de.hdodenhof.circleimageview.CircleImageView;

final class TopRankViewHolder extends RecyclerView.ViewHolder {
    final RankingView rankingView;
    Context context;
    TTRankMedalView medal;
    CircleImageView avatar;
    TextView nameText;
    TextView xpText;
    TTFollowButton followButton;
    ImageView onlineIcon;
    TextView familyText;

    public TopRankViewHolder(RankingView rankingView, View itemView) {
        super(itemView);
        this.rankingView = rankingView;
        // This listener is shared by every row, so it finds the entry through the row's tag and
        // not through this holder.
        itemView.setOnClickListener(rankingView.rankClickListener);
        this.context = itemView.getContext();
        medal = (TTRankMedalView) itemView.findViewById(ViewIds.rankMedal);
        avatar = (CircleImageView) itemView.findViewById(ViewIds.djAvatar);
        nameText = (TextView) itemView.findViewById(ViewIds.djName);
        xpText = (TextView) itemView.findViewById(ViewIds.djXp);
        followButton = (TTFollowButton) itemView.findViewById(ViewIds.followButton);
        onlineIcon = (ImageView) itemView.findViewById(ViewIds.onlineIcon);
        familyText = (TextView) itemView.findViewById(ViewIds.djFamily);
        followButton.setOnClickListener(rankingView.followClickListener);
    }
}
