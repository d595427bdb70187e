package com.zalsabex.club.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Clubs found near the user, grouped by place, in the order the places came. It is filled from
 * the look-around results BTFindClubPartitionProcessor posts: a JSON array of
 * {"poiId": "...", "clubCount": n, "clubList": [clubId, ...]}.
 */
public class BTLookAroundList {

    private final boolean mRecruitOnly;
    private final List<BTPoiInfo> mLocations = new ArrayList<BTPoiInfo>();
    private final HashMap<Long, List<BTClubInfo>> mClubs = new HashMap<Long, List<BTClubInfo>>();
    private final HashMap<Long, Integer> mClubCounts = new HashMap<Long, Integer>();

    /**
     * recruitOnly: the list holds the results of a search for recruiting clubs.
     */
    public BTLookAroundList(boolean recruitOnly) {
        mRecruitOnly = recruitOnly;
    }

    /**
     * Adds a page of results; clubs of a place already listed are added to it.
     */
    public void append(JSONArray poiList) {
        if (poiList == null) {
            return;
        }
        for (int i = 0; i < poiList.length(); i++) {
            try {
                JSONObject poi = poiList.getJSONObject(i);
                long poiId = Long.parseLong(poi.getString("poiId"));
                List<BTClubInfo> clubs = mClubs.get(poiId);
                if (clubs == null) {
                    clubs = new ArrayList<BTClubInfo>();
                    mClubs.put(poiId, clubs);
                    mLocations.add(new BTPoiInfo(poiId));
                }
                mClubCounts.put(poiId, poi.optInt("clubCount", 0));
                JSONArray clubIds = poi.optJSONArray("clubList");
                if (clubIds != null) {
                    for (int j = 0; j < clubIds.length(); j++) {
                        clubs.add(new BTClubInfo(clubIds.getInt(j)));
                    }
                }
            } catch (JSONException e) {
                // skip a malformed place
            } catch (NumberFormatException e) {
                // skip a place without a valid id
            }
        }
    }

    public List<BTPoiInfo> getNearbyLocations() {
        return mLocations;
    }

    /**
     * The clubs of the place loaded so far; empty for an unknown place.
     */
    public List<BTClubInfo> getClubsInLocation(long poiId) {
        List<BTClubInfo> clubs = mClubs.get(poiId);
        return clubs == null ? new ArrayList<BTClubInfo>() : clubs;
    }

    /**
     * How many clubs the place has on the server, loaded or not.
     */
    public int getClubInPoiCount(long poiId) {
        Integer count = mClubCounts.get(poiId);
        return count == null ? 0 : count;
    }

    public boolean isEmpty() {
        return mLocations.isEmpty();
    }
}
