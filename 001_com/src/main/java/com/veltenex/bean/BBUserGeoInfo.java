package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The last known position of a user with the time it was reported; distance (km from this user)
 * is worked out on the device and not stored.
 */
@DatabaseTable(tableName = "bb_user_geo_info")
public class BBUserGeoInfo implements Comparable<BBUserGeoInfo> {

    @DatabaseField(columnName = "user_id", id = true)
    private int userId;

    @DatabaseField
    private double latitude;

    @DatabaseField
    private double longitude;

    @DatabaseField(columnName = "timestamp")
    private long timeStamp;

    private double distance;

    public void set(int userId, Number latitude, Number longitude) {
        this.userId = userId;
        this.latitude = latitude == null ? 0 : latitude.doubleValue();
        this.longitude = longitude == null ? 0 : longitude.doubleValue();
    }

    public int getUserId() { return userId; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
    public double getDistance() { return distance; }
    public void setDistance(double distance) { this.distance = distance; }

    /** Nearer users first. */
    @Override
    public int compareTo(BBUserGeoInfo other) {
        return Double.compare(distance, other.distance);
    }
}
