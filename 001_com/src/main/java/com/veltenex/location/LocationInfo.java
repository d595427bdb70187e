package com.veltenex.location;

import com.veltenex.geo.GeoPoint;

/**
 * A place attached to a post: a map point with the city and the formatted address. It travels as
 * GeoPoint's transfer string followed by city and formatted address.
 */
public class LocationInfo extends GeoPoint {

    private static final String SEPARATOR = "|";

    public String formattedAddress;
    public String city;

    public LocationInfo() {
    }

    /** True when the coordinates are on the globe and not the unset 0,0. */
    public boolean validate() {
        if (latitude == 0 && longitude == 0) {
            return false;
        }
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180;
    }

    @Override
    public String toTransferString() {
        return super.toTransferString() + SEPARATOR + nonNull(city) + SEPARATOR + nonNull(formattedAddress);
    }

    @Override
    public void fromTransferString(String s) {
        super.fromTransferString(s);
        if (s == null) {
            return;
        }
        String[] parts = s.split("\\|", -1);
        city = parts.length > 5 ? emptyToNull(parts[5]) : null;
        formattedAddress = parts.length > 6 ? emptyToNull(parts[6]) : null;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s.replace(SEPARATOR, " ");
    }

    private static String emptyToNull(String s) {
        return s.length() == 0 ? null : s;
    }
}
