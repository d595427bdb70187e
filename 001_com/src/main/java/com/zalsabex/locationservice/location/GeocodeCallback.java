package com.zalsabex.locationservice.location;

/**
 * How much of an address a geocode result keeps: the full formatted address, or only region and
 * country. Passed between screens as its ordinal.
 */
public enum GeocodeCallback {
    FULL,
    CITY_COUNTRY
}
