package com.veltenex.n;

/**
 * A place picked for a buzz post: its latitude and longitude, its address and its name.
 */
public class PostLocation {
    public final float latitude;
    public final float longitude;
    public final String address;
    public final String name;

    public PostLocation(float latitude, float longitude, String address, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.name = name;
    }
}
