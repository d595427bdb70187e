/*
 * Opens the clicked nearby user's profile with the displayed distance text and a whole-number
 * distance value, then saves the user's geo info through UserInfoManager.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.manager.UserInfoManager;

final class UserItemClickListener implements android.view.View.OnClickListener
{
    final RadarUserItem item;

    UserItemClickListener(RadarUserItem radaruseritem)
    {
        item = radaruseritem;
    }

    public final void onClick(View view)
    {
        int i;
        // For example, a distance of 0.25 becomes 250 after scaling by 1000; zero or negative
        // distances are passed as -1.
        if(item.m_data.getDistance() > 0.0D)
        {
            i = (int)(item.m_data.getDistance() * 1000D);
        } else
        {
            i = -1;
        }
        BTUserInfoActivity.startProfileWithDistance(view.getContext(), item.m_data.getUserId(), 11, item.distanceText, i, true);
        UserInfoManager.getInstance().saveGeoInfo(item.m_data);
    }
}
