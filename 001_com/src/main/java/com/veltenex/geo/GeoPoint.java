package com.veltenex.geo;

import com.veltenex.bean.BBUserGeoInfo;

import java.util.Locale;

/** A point on the map with an optional title, label and address; distances are in kilometres. */
public class GeoPoint {

    private static final double EARTH_RADIUS_KM = 6371.0;
    private static final String SEPARATOR = "|";

    public double latitude;
    public double longitude;
    public String title;
    public String label;
    public String address;

    public GeoPoint() {
    }

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    /** Great-circle (haversine) distance in km from this point to the given one. */
    public double distanceTo(double latitude, double longitude) {
        double dLat = Math.toRadians(latitude - this.latitude);
        double dLon = Math.toRadians(longitude - this.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(this.latitude)) * Math.cos(Math.toRadians(latitude))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_KM * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Sets the user's distance from this point. */
    public void updateDistance(BBUserGeoInfo geoInfo) {
        geoInfo.setDistance(distanceTo(geoInfo.getLatitude(), geoInfo.getLongitude()));
    }

    /** "850 m" under one km, else "1.2 km". */
    public static String formatDistance(double km) {
        if (km < 1.0) {
            return String.format(Locale.US, "%d m", Math.round(km * 1000));
        }
        return String.format(Locale.US, "%.1f km", km);
    }

    /** The point as one string for an Intent extra: latitude|longitude|title|label|address. */
    public String toTransferString() {
        return latitude + SEPARATOR + longitude + SEPARATOR + nonNull(title) + SEPARATOR
                + nonNull(label) + SEPARATOR + nonNull(address);
    }

    /** Reads a string written by toTransferString. */
    public void fromTransferString(String s) {
        if (s == null) {
            return;
        }
        String[] parts = s.split("\\|", -1);
        latitude = Double.parseDouble(parts[0]);
        longitude = Double.parseDouble(parts[1]);
        title = parts.length > 2 ? emptyToNull(parts[2]) : null;
        label = parts.length > 3 ? emptyToNull(parts[3]) : null;
        address = parts.length > 4 ? emptyToNull(parts[4]) : null;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s.replace(SEPARATOR, " ");
    }

    private static String emptyToNull(String s) {
        return s.length() == 0 ? null : s;
    }

    @Override
    public String toString() {
        return "GeoPoint{" + latitude + "," + longitude + (address != null ? "," + address : "") + "}";
    }
}
