/*
 * Buddy row that shows a distance string in place of the alias. bindContactBuddy first applies the
 * shared buddy binding, then looks up the buddy's stored geo info by user id and formats the
 * distance in one of three ways. When the stored distance is not positive, it computes the text
 * instead from the stored coordinates and the device's current location.
 */
package com.zalsabex.android.contacts;

import android.location.Location;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ContactBuddyEntry;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.permission.PermissionCheckException;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ContactBuddyRowItem extends ContactBuddyItem {
    /**
     * Returns an empty string when no geo info is stored for the user. Returns "-" when the
     * distance must be computed but there is no device location or the permission check throws.
     */
    private static String getDistanceText(int userId) {
        String text;
        String str = "";
        BBUserGeoInfo geoInfo = UserDatabase.getInstance().userGeoInfoDao.getGeoInfo(userId);
        if (geoInfo == null) {
            return str;
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) geoInfo, "geoInfo");
        double distance = geoInfo.getDistance();
        Object[] formatArgs;
        // Thresholds are tested from the largest down: 1500.0 uses the extra-long format with
        // 1500.0, and 5.0 uses the long format with 5.0.
        if (distance >= 1000.0d) {
            kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
            text = ResourceUtil.getString(R.string.label_location_extra_long_distance_shorthand);
            Intrinsics.checkExpressionValueIsNotNull((Object) text, "BBAppResource.string(R.s…_long_distance_shorthand)");
            formatArgs = new Object[]{Double.valueOf(distance)};
            text = String.format(text, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) text, "java.lang.String.format(format, *args)");
        } else if (distance > 1.0d) {
            kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
            text = ResourceUtil.getString(R.string.label_location_long_distance_shorthand);
            Intrinsics.checkExpressionValueIsNotNull((Object) text, "BBAppResource.string(R.s…_long_distance_shorthand)");
            formatArgs = new Object[]{Double.valueOf(distance)};
            text = String.format(text, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) text, "java.lang.String.format(format, *args)");
        } else if (distance > 0.0d) {
            kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
            text = ResourceUtil.getString(R.string.label_location_short_distance_shorthand);
            Intrinsics.checkExpressionValueIsNotNull((Object) text, "BBAppResource.string(R.s…short_distance_shorthand)");
            formatArgs = new Object[]{Double.valueOf(distance * 1000.0d)};
            text = String.format(text, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) text, "java.lang.String.format(format, *args)");
        } else {
            try {
                LocationService locationService = LocationService.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(locationService, "LSLocationPool.getInstance()");
                // A distance is computed only when there is a current device location; the
                // service's text is returned as is and skips the formats above.
                if (locationService.getLocation() != null) {
                    Location location = new Location("buddy");
                    location.setLongitude(geoInfo.getLongitude());
                    location.setLatitude(geoInfo.getLatitude());
                    String distanceText = LocationService.getInstance().getDistanceText(location);
                    Intrinsics.checkExpressionValueIsNotNull((Object) distanceText, "LSLocationPool.getInstan…istanceStr(buddyLocation)");
                    return distanceText;
                }
                text = "-";
            } catch (PermissionCheckException e) {
                text = "-";
            }
        }
        return text;
    }

    /**
     * setAlias runs after the base binding, so the distance text replaces any alias that binding
     * set. Getting that text needs a database read on the calling thread.
     */
    public final void bindContactBuddy(ContactBuddyEntry contactBuddyEntry) {
        Intrinsics.checkParameterIsNotNull(contactBuddyEntry, "contactBuddy");
        super.bindBuddy((BuddyItem) contactBuddyEntry);
        BBBuddyIdInfo buddyInfo = contactBuddyEntry.getBuddyInfo();
        Intrinsics.checkExpressionValueIsNotNull((Object) buddyInfo, "contactBuddy.buddyInfo");
        setAlias(getDistanceText(buddyInfo.getUserId()));
    }
}
