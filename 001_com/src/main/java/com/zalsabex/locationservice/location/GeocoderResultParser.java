/*
 * Turns a geocoding JSON reply into GeoPoints. parseResults checks the status, then reads each
 * result's location and picks an address for it. FULL mode uses the formatted address; other modes
 * use a short region-and-country string built by buildAddress. Any JSONException, including one
 * thrown inside buildAddress, makes the whole call return null, so callers get either every result
 * or none.
 */
package com.zalsabex.locationservice.location;

import android.text.TextUtils;

import com.zalsabex.locationservice.StringIds;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeocoderResultParser {

    /**
     * Parse geocoding results
     *
     * @param jsonResultStr The result string
     * @param mode FULL uses the formatted address, otherwise a short region and country address is built
     * @return A list of points, or null if the status is not OK or parsing fails
     */
    public static List<GeoPoint> parseResults(String jsonResultStr, GeocodeCallback mode) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResultStr);
            // getString throws when "status" is missing, which lands in the catch and gives null.
            String status = jsonObject.getString("status");

            if (status == null || !status.equals("OK")) {
                return null;
            }

            JSONArray results = jsonObject.getJSONArray("results");
            List<GeoPoint> geoPoints = new ArrayList<>();

            // A reply with status OK and no entries gives an empty list, not null.
            if (results != null) {
                for (int i = 0; i < results.length(); i++) {
                    JSONObject result = results.getJSONObject(i);
                    JSONObject geometry = result.getJSONObject("geometry");
                    JSONObject location = geometry.getJSONObject("location");

                    GeoPoint point = new GeoPoint(location.getDouble("lat"), location.getDouble("lng"));

                    if (mode == GeocodeCallback.FULL) {
                        // A result without formatted_address throws here, and so nulls the whole
                        // list.
                        point.address = result.getString("formatted_address");
                    } else {
                        point.address = buildAddress(result);
                    }

                    geoPoints.add(point);
                }
            }

            return geoPoints;
        } catch (JSONException e) {
            Logger.log(e);
            return null;
        }
    }

    /**
     * Builds "region, separator, country" from address_components, dropping whichever part is
     * missing; it returns "" when neither part is found.
     */
    private static String buildAddress(JSONObject result) throws JSONException {
        String address = "";
        JSONArray jsonarray = result.getJSONArray("address_components");

        if (jsonarray == null) {
            return null;
        }

        String country = "";
        String adminstrative = "";

        for (int k = 0; k < jsonarray.length(); k++) {
            JSONObject json1 = jsonarray.getJSONObject(k);

            if (json1 == null) {
                continue;
            }

            // Prefers long_name and falls back to short_name; with both null the name stays null,
            // and TextUtils.isEmpty treats it as absent below.
            String name = null;
            if (!json1.isNull("long_name")) {
                name = json1.getString("long_name");
            }
            if (name == null && !json1.isNull("short_name")) {
                name = json1.getString("short_name");
            }

            JSONArray types = json1.getJSONArray("types");
            if (types != null) {
                for (int n = 0; n < types.length(); n++) {
                    String type = types.getString(n);
                    // A level_1 area overwrites the region, while a level_2 area is used only
                    // while no region is set yet. Components [level_2 "North", level_1 "East",
                    // country "Land"] give "East" plus the separator plus "Land"; with level_1
                    // listed first, the later level_2 is skipped.
                    if (type.equals("country")) {
                        country = name;
                    } else if (type.equals("administrative_area_level_1")) {
                        adminstrative = name;
                    } else if (type.equals("administrative_area_level_2") && TextUtils.isEmpty(adminstrative)) {
                        adminstrative = name;
                    }
                }
            }

        }

        if (!TextUtils.isEmpty(adminstrative)) {
            address = adminstrative;
        }

        if (!TextUtils.isEmpty(country)) {
            if (!TextUtils.isEmpty(address)) {
                address += ResourceUtil.getString(StringIds.location_separator) + country;
            } else {
                address = country;
            }
        }

        return address;
    }
}
