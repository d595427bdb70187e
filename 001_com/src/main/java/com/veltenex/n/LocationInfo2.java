package com.veltenex.n;

/**
 * A place picked for a buzz post: its latitude and longitude, its address and its name.
 */
public class LocationInfo2 {
    public final float latitude;
    public final float longitude;
    public final String address;
    public final String name;

    public LocationInfo2(float latitude, float longitude, String address, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.name = name;
    }
}
