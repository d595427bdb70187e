package com.zalsabex.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;

/**
 * The phone's location: its providers switched on with the permission granted, a fix the phone
 * takes, and the maps geocoding web service (reached by https) answering the street address of
 * the point asked about. Other https addresses are not reachable in tests.
 */
final class PhoneLocation {

	private static boolean webInstalled;

	/** Grants the location permission and switches the phone's providers on. */
	static void install() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
				android.Manifest.permission.ACCESS_COARSE_LOCATION);
		for (String provider : new String[] {"fused", LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			shadowOf(manager()).setProviderEnabled(provider, true);
		}
		if (!webInstalled) {
			webInstalled = true;
			URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new GeocodeHandler() : null);
		}
	}

	/** The phone gets a fix at the point, from each provider. */
	static void fix(double latitude, double longitude) {
		for (String provider : new String[] {"fused", LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			Location location = new Location(provider);
			location.setLatitude(latitude);
			location.setLongitude(longitude);
			location.setAccuracy(5);
			location.setTime(System.currentTimeMillis());
			shadowOf(manager()).simulateLocation(location);
		}
	}

	/** The street address the geocoding service gives a point. */
	static String address(String latLng) {
		return "Harbour Road " + latLng;
	}

	private static LocationManager manager() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	private static final class GeocodeHandler extends URLStreamHandler {
		@Override
		protected URLConnection openConnection(URL url) throws IOException {
			if (!"maps.googleapis.com".equals(url.getHost())) {
				throw new IOException("no network: " + url.getHost());
			}
			String latLng = url.getQuery().replaceAll(".*latlng=([^&]*).*", "$1");
			String[] point = latLng.split(",");
			String body = String.format(Locale.US, "{\"status\":\"OK\",\"results\":[{\"formatted_address\":\"%s\","
					+ "\"geometry\":{\"location\":{\"lat\":%s,\"lng\":%s}}}]}", address(latLng), point[0], point[1]);
			return new HttpURLConnection(url) {
				@Override
				public int getResponseCode() {
					return HTTP_OK;
				}

				@Override
				public InputStream getInputStream() {
					return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
				}

				@Override
				public void connect() {
				}

				@Override
				public void disconnect() {
				}

				@Override
				public boolean usingProxy() {
					return false;
				}
			};
		}
	}
}
