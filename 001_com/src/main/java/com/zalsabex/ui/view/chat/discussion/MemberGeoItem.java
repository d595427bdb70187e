/*
 * Pairs a member's user info with their stored geo info for one popup cell. buildMemberItems
 * leaves geoInfo null only for the AppConfig.counter entry.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;

public final class MemberGeoItem
{
    @NonNull
    final BBUserInfo userInfo;

    @Nullable
    final BBUserGeoInfo geoInfo;

    public MemberGeoItem(@NonNull final BBUserInfo userInfo, @Nullable final BBUserGeoInfo geoInfo)
    {
        this.userInfo = userInfo;
        this.geoInfo = geoInfo;
    }
}
