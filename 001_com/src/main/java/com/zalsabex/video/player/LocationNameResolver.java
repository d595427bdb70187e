/*
 * Works out a place name for a video's coordinates, trying sources in turn and stopping at the
 * first that gives a non-empty list. It first asks BTLocationItemView's geocoder for one
 * CITY_COUNTRY result, then GeocodeHelper with a GeoPoint holding the same coordinates. Last, it
 * matches the video's rawId against a country list, built in English when AppConfig.useDevServer
 * is set and in the current locale otherwise. If nothing matches, it returns rawId itself.
 */
package com.zalsabex.video.player;

import com.zalsabex.locationservice.location.GeocodeHelper;
import com.zalsabex.locationservice.location.GeocodeCallback;
import com.zalsabex.locationservice.ui.BTLocationItemView;
import com.veltenex.app.AppConfig;
import com.veltenex.data.CountryInfo;
import com.veltenex.geo.GeoPoint;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.PhoneRegionHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

final class LocationNameResolver<V> implements Callable {

    final VideoItem videoDetail;

    @Override
    public final Object call() {
        List<GeoPoint> geoPoints = BTLocationItemView.getLocationsFromGeocoder(this.videoDetail.getLatitude(),
                this.videoDetail.getLongitude(), GeocodeCallback.CITY_COUNTRY, 1);

        String result;
        if (geoPoints != null && !geoPoints.isEmpty()) {
            // Only the first entry's address is used, and it is returned without a null check.
            result = geoPoints.get(0).address;
        } else {
            GeoPoint tmp = new GeoPoint();
            tmp.latitude = this.videoDetail.getLatitude();
            tmp.longitude = this.videoDetail.getLongitude();
            geoPoints = GeocodeHelper.requestGeocodeResults(tmp, GeocodeCallback.CITY_COUNTRY);

            if (geoPoints != null && !geoPoints.isEmpty()) {
                result = geoPoints.get(0).address;
            } else {
                // Fall back to the country name that matches the video's region code
                ArrayList<CountryInfo> countryInfo = PhoneRegionHelper.getInstance()
                        .getCountryList(AppConfig.useDevServer ? Locale.ENGLISH : LocaleHelper.getCurrentLocale());
                Intrinsics.checkExpressionValueIsNotNull(countryInfo, "countryInfo");
                Iterator iterator = countryInfo.iterator();

                while (iterator.hasNext()) {
                    CountryInfo info = (CountryInfo) iterator.next();
                    Intrinsics.checkExpressionValueIsNotNull(info, "info");
                    String code = info.getIso();
                    String rawId = this.videoDetail.getRawId();
                    // ISO codes compare ignoring case, so rawId "us" matches iso "US". An entry
                    // with a null iso matches only when rawId is also null.
                    if (code == null) {
                        if (rawId == null) {
                            return info.getName();
                        }
                    } else if (code.equalsIgnoreCase(rawId)) {
                        return info.getName();
                    }
                }

                // No country matched, so the raw id, possibly null, is returned unchanged.
                result = this.videoDetail.getRawId();
            }
        }

        return result;
    }

    LocationNameResolver(VideoItem videoDetail) {
        super();
        this.videoDetail = videoDetail;
    }
}
