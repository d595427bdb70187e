package com.veltenex.chatcodec;

import com.veltenex.geo.GeoPoint;

/**
 * Text of a distance in km, as GeoPoint writes it ("850 m", "1.2 km").
 */
public final class DistanceFormatter {

	private DistanceFormatter() {
	}

	public static String format(double km) {
		return GeoPoint.formatDistance(km);
	}
}
