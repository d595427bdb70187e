package com.veltenex.util;

import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.log.ProfileUtils;

/**
 * Distances in km from one fixed start point (the radar's own position).
 */
public final class DistanceCalculator {

	private final double latitude;
	private final double longitude;

	public DistanceCalculator(final double latitude, final double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public final double distanceTo(final double latitude, final double longitude) {
		return ProfileUtils.distanceKm(this.latitude, this.longitude, latitude, longitude);
	}

	/** Stores the user's distance from the start point in the geo info. */
	public final void applyDistance(final BBUserGeoInfo geoInfo) {
		geoInfo.setDistance(distanceTo(geoInfo.getLatitude(), geoInfo.getLongitude()));
	}
}
