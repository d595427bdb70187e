package com.veltenex.chatcodec;

import com.veltenex.geo.GeoPoint;

/**
 * The point distances are measured from (the location a look-around request was sent with).
 */
public final class GeoCalculator extends GeoPoint {

	public GeoCalculator(double latitude, double longitude) {
		super(latitude, longitude);
	}

	/**
	 * Text of a distance in km.
	 */
	public static String getDisplayDistance(double km) {
		return formatDistance(km);
	}
}
