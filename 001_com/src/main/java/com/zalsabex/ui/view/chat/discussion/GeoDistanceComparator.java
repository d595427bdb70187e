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
        // The AppConfig.counter entry sorts first, and entries without geo info go last. Others go
        // newest first: lhs 100 and rhs 160 give a positive result, so rhs leads.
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
            return Boolean.compare(lhs.geoInfo == null, rhs.geoInfo == null);
        }
        return Long.compare(rhs.geoInfo.getTimeStamp(), lhs.geoInfo.getTimeStamp());
    }
}
