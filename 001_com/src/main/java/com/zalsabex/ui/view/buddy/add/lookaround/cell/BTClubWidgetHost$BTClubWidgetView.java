/*
 * Builds a list of recommended clubs inside one inflated root layout. The constructor inflates the
 * widget, keeps the list container and the recruit-count label, and fixes one item width. Each
 * bindClub call inflates and appends one club entry, so callers must call clearClubs before
 * rebinding or the entries pile up.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.app.AppContext;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;

public class BTClubWidgetHost$BTClubWidgetView extends LinearLayout {
    private LinearLayout clubList;
    /**
     * Public so the host can show, hide and fill the recruiting count.
     */
    public TextView recruitCountView;
    public LayoutParams itemLayoutParams;

    public BTClubWidgetHost$BTClubWidgetView(Context context) {
        super(context);
        View itemView = LayoutInflater.from(context).inflate(R.layout.bt_club_widget_item_view, null);
        this.clubList = (LinearLayout)itemView.findViewById(R.id.club_recommend_list);
        this.recruitCountView = (TextView)itemView.findViewById(R.id.club_recruit_cnt);
        itemView.setVisibility(View.VISIBLE);
        // Each club entry is the screen width divided by 2.5, for example 1080 px gives 432 px,
        // with wrap-content height (-2). Every entry shares this one params object.
        this.itemLayoutParams = new LayoutParams((int)((double)ResourceUtil.getScreenWidth() / 2.5D), -2);
        // -1 is match-parent in both directions.
        LayoutParams rootParams = new LayoutParams(-1, -1);
        this.addView(itemView, rootParams);
    }

    public final void bindClub(BTClubInfo clubInfo, boolean needDivider) {
        View itemView = inflate(this.getContext(), R.layout.bt_club_recommend_item_view, null);
        itemView.setOnClickListener(new ClubItemClickListener(this, clubInfo));
        ImageView avatarView = (ImageView)itemView.findViewById(R.id.club_widget_avatar_control);
        TextView title = (TextView)itemView.findViewById(R.id.club_widget_title);
        TextView memberCnt = (TextView)itemView.findViewById(R.id.club_widget_member_count);
        TextView location = (TextView)itemView.findViewById(R.id.club_widget_location);
        // The divider shows only when needDivider is true; the host passes true for every entry
        // after the first.
        itemView.findViewById(R.id.divider).setVisibility(needDivider ? View.VISIBLE : View.GONE);
        // Each entry is freshly inflated, so without an avatar URI the image view keeps its layout
        // default.
        if(clubInfo.getAvatarUri() != null) {
            AppContext.getPicasso().load(clubInfo.getAvatarUri()).resize(Dimens.ICON_SIZE, Dimens.ICON_SIZE).noFade().placeholder(R.drawable.avatar_def).into(avatarView);
        }

        title.setText(clubInfo.getName());
        memberCnt.setText(Integer.toString(clubInfo.getLookAroundMemberCount()));
        location.setText(clubInfo.getDisplayLocation());
        clubList.addView(itemView, this.itemLayoutParams);
    }

    public final void clearClubs() {
        clubList.removeAllViews();
    }
}
