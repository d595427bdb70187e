/*
 * Reads single fields out of a Graph profile JSON object, such as the one fetchProfile requests.
 * Each getter works alone on the stored object: a missing key or null object gives null for
 * strings and 0 for codes, and JSON errors are logged and give the same.
 */
package com.zalsabex.facebook;

import com.veltenex.log.Logger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileParser {

    public ProfileParser(JSONObject jsonObject) {
        profileJson = jsonObject;
    }

    /**
     * Employer name from the first "work" entry; an entry without employer or name throws inside
     * and yields null.
     */
    public final String getEmployer() {
        String str;
        JSONArray jsonArray;
        JSONException e;

        try {
            str = null;
            if (profileJson != null && profileJson.has("work")) {
                jsonArray = profileJson.getJSONArray("work");
                if (jsonArray.length() != 0) {
                    str = jsonArray.getJSONObject(0).getJSONObject("employer").getString("name");
                }
            }
        } catch (JSONException e2) {
            e = e2;
            str = null;

            Logger.error(e);

            return str;
        }
        return str;
    }

    /**
     * School name from the last "education" entry, not the first; an entry without "school" gives
     * null.
     */
    public final String getSchool() {
        String str;
        JSONArray jsonArray;
        JSONException e;
        JSONObject jsonObject;

        try {
            str = null;
            if (profileJson != null && profileJson.has("education")) {
                jsonArray = profileJson.getJSONArray("education");
                if (jsonArray.length() != 0) {
                    jsonObject = jsonArray.getJSONObject(jsonArray.length() - 1);
                    if (jsonObject.has("school")) {
                        str = jsonObject.getJSONObject("school").getString("name");
                    }
                }
            }
        } catch (JSONException e2) {
            e = e2;
            str = null;

            Logger.error(e);

            return str;
        }

        return str;
    }


    /**
     * 0 when gender is absent or exactly "male", 1 for any other value.
     */
    public final int getGenderCode() {
        int i;
        try {
            i = 0;
            if (profileJson != null && profileJson.has("gender") && !profileJson.getString("gender").equals("male")) {
                i = 1;
            }
        } catch (JSONException e) {
            i = 0;
            Logger.error(e);
        }

        return i;
    }

    /**
     * Reorders an MM/DD/YYYY string into a YYYYMMDD int: "08/24/1990" becomes "1990"+"08"+"24", so
     * 19900824. A string under 6 characters, such as a bare year "1990", makes substring throw and
     * gives 0; parts that are not digits give 0 through NumberFormatException.
     */
    public final int getBirthday() {
        int i;
        JSONException e;
        String s1;

        i = 0;
        try {
            if (profileJson != null && profileJson.has("birthday")) {
                s1 = profileJson.getString("birthday");
                i = Integer.parseInt(s1.substring(6) + s1.substring(0, 2) + s1.substring(3, 5));
            } else {
                return 0;
            }
        } catch (JSONException e2) {
            e = e2;
            Logger.error(e);

            return i;
        } catch (IndexOutOfBoundsException e3) {
            Logger.error(e3);
            return 0;
        } catch (NumberFormatException e3) {
            Logger.error(e3);
            return 0;
        }

        return i;
    }


    public final String getLocation() {
        String str;

        try {
            if (profileJson != null && profileJson.has("location")) {
                str = profileJson.getJSONObject("location").getString("name");
                return str;
            }
        } catch (JSONException e) {
            Logger.error(e);

            str = null;
            return str;
        }
        return null;
    }

    /**
     * Maps the status text through a fixed table; text not in it, including other spellings or
     * case, gives 0, as does an absent key.
     */
    public final int getRelationshipStatus() {
        int code = 0;

        try {
            if (profileJson != null && profileJson.has("relationship_status")) {
                HashMap map = new HashMap();
                map.put("Single", 1);
                map.put("In a relationship", 2);
                map.put("Engaged", 3);
                map.put("Married", 4);
                map.put("In an open relationship", 7);
                map.put("It's complicated", 8);
                map.put("Separated", 9);
                map.put("Divorced", 10);
                map.put("Widowed", 11);

                String rs = profileJson.getString("relationship_status");
                if (map.get(rs) == null) {
                    code = 0;
                } else {
                    code = ((Integer) map.get(rs)).intValue();
                }
            }
        } catch (JSONException e) {
            code = 0;
            Logger.error(e);
        }

        return code;
    }

    /**
     * With a null profile object, has throws a NullPointerException that is caught, so the result
     * is null.
     */
    public final String getPictureUrl() {
        String pictureUrl = null;

        try {
        	if (profileJson.has("picture")) {
	        	JSONObject jsonpic = profileJson.getJSONObject("picture");
		        pictureUrl = jsonpic.getJSONObject("data").getString("url");
        	}
        } catch (JSONException e) {
            Logger.error(e);
        } catch (NullPointerException e) {
        	Logger.error(e);
        }

        return pictureUrl;
    }

    /**
     * Object given to the constructor; it may be null.
     */
    private JSONObject profileJson;

}
