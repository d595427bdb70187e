/*
 * Holds the user's privacy switches and last known location in preferences under the prefix
 * privacy. Sharing contacts or location counts as on only while both the stored switch and the
 * matching runtime permissions hold. Turning either one on without the permission throws instead
 * of saving. The single instance registers with LogoutManager and drops itself on logout, so the
 * next getInstance builds a fresh one.
 */
package com.veltenex.manager;

import android.location.Location;

import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.DecodeUtils;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.net.AuthRequests;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionRequestException;
import com.veltenex.permission.PermissionUtil;

import java.util.ArrayList;

public class PrivacySettings extends BasePreferences
        implements LogoutListener
{
    private static volatile PrivacySettings _instance = null;

    public static PrivacySettings getInstance()
    {
        if (_instance == null)
            synchronized (PrivacySettings.class)
            {
                if (_instance == null)
                    _instance = new PrivacySettings();
            }
        return _instance;
    }

    private PrivacySettings()
    {
        check();
        LogoutManager.getInstance().addListener(this);
    }

    @Override
    protected String _getPrefix()
    {
        return "privacy";
    }

    public final boolean canShareContact()
    {
        // Defaults to off; a revoked permission turns sharing off without changing the stored
        // value.
        return (_getBoolean("contact", false)) && (PermissionUtil.hasPermissions(PermissionUtil.contactPermissions));
    }

    public final void setContactEnabled(boolean paramBoolean) throws PermissionRequestException {
        // Turning off is always saved; turning on needs the permission first.
        if ((paramBoolean) && (!PermissionUtil.hasPermissions(PermissionUtil.contactPermissions))) {
            throw new PermissionRequestException();
        }
        _setBoolean("contact", paramBoolean);
    }

    public final boolean canShareLocation() {
        // Defaults to on, unlike contacts, so until the user turns it off it depends only on the
        // permission.
        return (_getBoolean("location", true)) && (PermissionUtil.hasPermissions(PermissionUtil.locationPermissions));
    }

    public final void setLocationEnabled(boolean paramBoolean) throws PermissionCheckException {
        if ((paramBoolean) && (!PermissionUtil.hasPermissions(PermissionUtil.locationPermissions))) {
            throw new PermissionCheckException();
        }
        _setBoolean("location", paramBoolean);
    }

    public final boolean isInvisible()
    {
        // With nothing stored, the default is AppConfig.remainingRetries.
        return _getBoolean("invisible", AppConfig.remainingRetries);
    }

    public final void setInvisible(boolean flag) {
        _setBoolean("invisible", flag);
    }

    // Without a cached location, falls back to the stored geo info of the current user or requests it.
    public final Location getCachedLocation() {
        // A stored longitude of -1 marks that no location was cached; the latitude is read with
        // the same default.
        float f = _getFloat("location_longitude", -1.0F);
        double d = _getFloat("cache_latitue", -1.0F);
        Location location = new Location("cached");
        location.setLatitude(d);
        location.setLongitude(f);

        if(f == -1.0F) {
            // AppConfig.counter serves as the user id for the lookup, and 0 skips it.
            boolean flag = AppConfig.counter.intValue() == 0;
            if (!flag && UserDatabase.getInstance().userGeoInfoDao != null) {
                BBUserGeoInfo bbgeoinfo = UserDatabase.getInstance().userGeoInfoDao.getByUserId(AppConfig.counter.intValue());
                // Missing geo info, or a zero in either coordinate, sends a request for this
                // user's location; the answer is not waited for, so this call still returns the
                // -1, -1 location.
                if ((bbgeoinfo == null) || (DecodeUtils.isZero((float) bbgeoinfo.getLatitude(), 0.0F)) || (DecodeUtils.isZero((float) bbgeoinfo.getLongitude(), 0.0F)))
                {
                    ArrayList<Integer> localArrayList = new ArrayList();
                    localArrayList.add(AppConfig.counter);
                    AuthRequests.getInstance();
                    AuthRequests.requestLocations(localArrayList, new RequestId());
                }else {
                    location.setLatitude(bbgeoinfo.getLatitude());
                    location.setLongitude(bbgeoinfo.getLongitude());
                    // Found coordinates are cached so later calls skip the database.
                    cacheLocation(location);
                }
            }
        }

        return location;
    }

    public final void cacheLocation(Location paramLocation) {
        // Coordinates are narrowed to float for storage, so precision beyond float is lost when
        // read back.
        float f1 = (float)paramLocation.getLongitude();
        float f2 = (float)paramLocation.getLatitude();
        _setFloat("location_longitude", f1);
        _setFloat("cache_latitue", f2);
    }

    @Override
    public void logout() {
        // Only the reference is dropped; the next getInstance creates a new instance, which adds
        // itself as a listener again.
        _instance = null;
    }
}
