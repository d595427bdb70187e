/*
 * Fills the club widget cell from the local club store each time it binds. bindView hides the
 * widget when no look-around clubs are stored. Otherwise it sets the recruit label and rebuilds
 * the club entries from scratch.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.veltenex.log.ResourceUtil;

import java.util.List;

public final class BTClubWidgetHost extends BTLookAroundCellHost {
    @Override
    public View createView(Context context, LayoutInflater inflater) {
        return new BTClubWidgetHost$BTClubWidgetView(context);
    }

    @Override
    public void bindView(View view) {
        BTClubWidgetHost$BTClubWidgetView widgetView = (BTClubWidgetHost$BTClubWidgetView)view;
        List<DBFindClubInfo> clubs = LocalClubStorage.getInstance().getLookAroundClubs();
        // An empty list hides the whole cell and leaves any earlier entries and listener in place.
        if(clubs.size() <= 0) {
            widgetView.setVisibility(View.GONE);
        } else {
            view.setOnClickListener(new ClubWidgetClickListener(this));
            widgetView.setVisibility(View.VISIBLE);
            int recruitCnt = LocalClubStorage.getInstance().getLookAroundRecruitCnt();
            // Only a count of exactly zero hides the label; any other value, negative included, is
            // formatted into the recruiting string.
            if(recruitCnt == 0) {
                widgetView.recruitCountView.setVisibility(View.GONE);
            } else {
                widgetView.recruitCountView.setVisibility(View.VISIBLE);
                widgetView.recruitCountView.setText(ResourceUtil.format(R.string.label_club_recruiting_detail, new Object[]{Integer.valueOf(recruitCnt)}));
            }

            // Clearing first stops a reused view from adding duplicate entries on rebind.
            widgetView.clearClubs();

            // At most ten clubs are shown. For example, 14 stored clubs bind indices 0 to 9, and
            // only index 0 has no divider.
            for(int i = 0; i < clubs.size() && i < 10; ++i) {
                widgetView.bindClub((new BTClubInfo(clubs.get(i).getClubId())), i > 0);
            }
        }

    }

    @Override
    public int getViewType() {
        // 2 marks the club widget cell type.
        return 2;
    }

}
