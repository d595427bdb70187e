/*
 * Holds the views of one ranking row with rank 4 or higher and connects its taps to the ranking
 * view's shared listeners. RankingAdapter fills these fields on each bind. It also stores the
 * entry as the tag of the row and of the follow button, and the listeners read it back from there.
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

final class NormalRankViewHolder extends RecyclerView.ViewHolder {
    final RankingView rankingView;
    Context context;
    TextView familyText;
    TTRankMedalView medal;
    CircleImageView avatar;
    TextView nameText;
    TextView xpText;
    TTFollowButton followButton;
    ImageView onlineIcon;

    NormalRankViewHolder(RankingView rankingView, View itemView) {
        super(itemView);
        this.rankingView = rankingView;
        // A row tap goes to the shared item listener, which opens either the live show or the
        // user's profile.
        itemView.setOnClickListener(rankingView.rankClickListener);
        this.context = itemView.getContext();
        familyText = (TextView) itemView.findViewById(ViewIds.djFamily);
        medal = (TTRankMedalView) itemView.findViewById(ViewIds.rankMedal);
        avatar = (CircleImageView) itemView.findViewById(ViewIds.djAvatar);
        nameText = (TextView) itemView.findViewById(ViewIds.djName);
        xpText = (TextView) itemView.findViewById(ViewIds.djXp);
        followButton = (TTFollowButton) itemView.findViewById(ViewIds.followButton);
        // One follow listener serves every row and finds the entry through the button's tag.
        followButton.setOnClickListener(rankingView.followClickListener);
        onlineIcon = (ImageView) itemView.findViewById(ViewIds.onlineIcon);
    }
}
