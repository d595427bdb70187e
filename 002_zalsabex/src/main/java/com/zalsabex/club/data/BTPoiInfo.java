package com.zalsabex.club.data;

import android.location.Location;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.log.ProfileUtils;

/**
 * A place clubs are bound to, as shown in club lists: its name and its distance from the user's
 * last known location. The place's details come from the stored DBPoiInfo.
 */
public class BTPoiInfo {

    private final long mPoiid;
    private final DBPoiInfo mPoi;

    public BTPoiInfo(long poiid) {
        mPoiid = poiid;
        mPoi = DatabaseManager.getInstance().getPoiInfoDao().get(poiid);
    }

    public long getPoiid() {
        return mPoiid;
    }

    /**
     * Empty when the place is not stored.
     */
    public String getName() {
        return mPoi == null || mPoi.getName() == null ? "" : mPoi.getName();
    }

    /**
     * In km; -1 when the place or the user's location is not known.
     */
    public double getDistance() {
        Location here;
        try {
            here = LocationService.getInstance().getLocation();
        } catch (Exception e) {
            here = null;
        }
        if (mPoi == null || here == null) {
            return -1;
        }
        return ProfileUtils.distanceKm(here.getLatitude(), here.getLongitude(), mPoi.getLatitude(), mPoi.getLongitude());
    }

    /**
     * The distance as shown in lists; empty when it is not known.
     */
    public String getDistanceStr() {
        return ProfileUtils.formatDistance(getDistance());
    }
}
