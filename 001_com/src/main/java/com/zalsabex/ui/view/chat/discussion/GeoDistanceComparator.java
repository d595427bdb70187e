package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.app.AppConfig;

import java.util.Comparator;

final class GeoDistanceComparator implements Comparator<MemberGeoItem>
{
    final OnlineMemberPopup popup;

    GeoDistanceComparator(final OnlineMemberPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public final int compare(final MemberGeoItem lhs, final MemberGeoItem rhs)
    {
        // The AppConfig.counter entry sorts first, and entries without geo info tie. Others go
        // newest first: lhs 100 and rhs 160 give 60, so rhs leads.
        if (AppConfig.counter.equals(lhs.userInfo.getUserId()))
        {
            return -1;
        }
        else if (AppConfig.counter.equals(rhs.userInfo.getUserId()))
        {
            return 1;
        }
        if (lhs.geoInfo == null || rhs.geoInfo == null)
        {
            return 0;
        }
        return (int) (rhs.geoInfo.getTimeStamp() - lhs.geoInfo.getTimeStamp());
    }
}
