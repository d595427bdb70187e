/*
 * Holds a single fixed integer resource identifier as a constant.
 */
package com.ixtefen.resources;

public final class RegionIds {

  public static final int regions_msdk = 2131689485;
}
