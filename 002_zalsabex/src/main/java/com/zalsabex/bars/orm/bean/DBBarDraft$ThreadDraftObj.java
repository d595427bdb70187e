/*
 * Holds a thread draft in memory (title, content, local and remote image lists, a URL, mentioned
 * ids and a location) and round-trips it through a JSON string. toString builds a JSON object
 * through DBBarDraft.put, storing each image as its own JSON string, the mentions as a number
 * array and the location as its transfer string. The string constructor reads the same keys back.
 * After string parsing the three lists and the location are never null, whereas the field
 * constructor stores whatever it receives.
 */
package com.zalsabex.bars.orm.bean;

import com.veltenex.location.LocationInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DBBarDraft$ThreadDraftObj {
    private String mTitle;
    private String mContent;
    private List<DBBarDraft$ImageDetail> mLocalImageId;
    private List<DBBarDraft$ImageDetail> mRemoteImageId;
    private String mUrl;
    private List<Integer> mMentionList;
    private LocationInfo mLocationInfo;
    
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_LOCAL_IMAGE = "local_image";
    public static final String KEY_REMOTE_IMAGE = "remote_image";
    public static final String KEY_URL = "url";
    public static final String KEY_MENTION = "mention";
    public static final String KEY_LOCATION = "location_info";
    
    public String getTitle() {
        return mTitle;
    }
    public String getContent() {
        return mContent;
    }
    public List<DBBarDraft$ImageDetail> getLocalImageId() {
        return mLocalImageId;
    }
    public List<DBBarDraft$ImageDetail> getRemoteImageId() {
        return mRemoteImageId;
    }
    public String getUrl() {
        return mUrl;
    }
    public List<Integer> getMentionList() {
        return mMentionList;
    }
    public LocationInfo getLocationInfo() {
        return mLocationInfo;
    }
    
    public DBBarDraft$ThreadDraftObj(String mTitle, String mContent,
            List<DBBarDraft$ImageDetail> mLocalImageId, List<DBBarDraft$ImageDetail> mRemoteImageId,
            String mUrl, List<Integer> mMentionList, LocationInfo mLocationInfo) {
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mLocalImageId = mLocalImageId;
        this.mRemoteImageId = mRemoteImageId;
        this.mUrl = mUrl;
        this.mMentionList = mMentionList;
        this.mLocationInfo = mLocationInfo;
    }
    
    /**
     * build thread draft object from string content
     * @param content json string of thread draft
     */
    public DBBarDraft$ThreadDraftObj(String content) {
        // Malformed top-level text makes the JSONObject constructor throw; rethrow passes that
        // exception on unchanged and unchecked, so callers get the parse error instead of a
        // half-filled object.
        try {
            JSONObject jsonObj = new JSONObject(content);
            mTitle = jsonObj.optString(KEY_TITLE);
            mContent = jsonObj.optString(KEY_CONTENT);
            
            JSONArray localImageArr = jsonObj.optJSONArray(KEY_LOCAL_IMAGE);
            // The list is created even when the key is missing, so readers get an empty list
            // rather than null.
            mLocalImageId = new ArrayList<DBBarDraft$ImageDetail>();
            if (localImageArr != null) {
                for (int i = 0; i < localImageArr.length(); i++) {
                    try {
                        // Entries may be strings written by toImageArray or nested objects;
                        // toString on either gives JSON text for the ImageDetail parser. A JSON
                        // null entry becomes the text null, which ImageDetail fails to parse and
                        // turns into a detail with null id and zero sizes.
                        mLocalImageId.add(new DBBarDraft$ImageDetail(localImageArr.get(i).toString()));
                    } catch (JSONException e) {
                    }
                }
            }

            JSONArray remoteImageArr = jsonObj.optJSONArray(KEY_REMOTE_IMAGE);
            mRemoteImageId = new ArrayList<DBBarDraft$ImageDetail>();
            if (remoteImageArr != null) {
                for (int i = 0; i < remoteImageArr.length(); i++) {
                    try {
                        mRemoteImageId.add(new DBBarDraft$ImageDetail(remoteImageArr.get(i).toString()));
                    } catch (JSONException e) {
                    }
                }
            }
            
            mUrl = jsonObj.optString(KEY_URL);
            mMentionList = new ArrayList<Integer>();

            JSONArray mentionArr = jsonObj.optJSONArray(KEY_MENTION);
            if (mentionArr != null) {
                for (int i = 0; i < mentionArr.length(); i++) {
                    try {
                        // Only values the JSON parser produced as Integer are kept; a string, a
                        // decimal or a number too large for an int fails the cast and is skipped.
                        mMentionList.add((Integer) mentionArr.get(i));
                    } catch (JSONException | ClassCastException e) {
                    }
                }
            }
             
            // A location is always created; a missing key hands an empty string to
            // fromTransferString.
            mLocationInfo = new LocationInfo();
            String transferLocationInfo = jsonObj.optString(KEY_LOCATION);
            mLocationInfo.fromTransferString(transferLocationInfo);
                
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    @Override
    public String toString() {
        return toJsonObj().toString();
    }
    
    private JSONObject toJsonObj() {
        JSONObject jsonObj = new JSONObject();
        DBBarDraft.put(jsonObj, KEY_TITLE, mTitle);
        DBBarDraft.put(jsonObj, KEY_CONTENT, mContent);
        DBBarDraft.put(jsonObj, KEY_LOCAL_IMAGE, toImageArray(mLocalImageId));
        DBBarDraft.put(jsonObj, KEY_REMOTE_IMAGE, toImageArray(mRemoteImageId));
        DBBarDraft.put(jsonObj, KEY_URL, mUrl);
        // Mentions are written as a plain array of numbers, matching the Integer cast used when
        // reading.
        DBBarDraft.put(jsonObj, KEY_MENTION, new JSONArray(mMentionList));
        // A null location is written as an explicit JSON null rather than omitted.
        if (mLocationInfo == null) {
            DBBarDraft.put(jsonObj, KEY_LOCATION, null);
        } else {
            DBBarDraft.put(jsonObj, KEY_LOCATION, mLocationInfo.toTransferString());
        }
        return jsonObj;
    }

    // stores each image as its own string form, which ImageDetail's string constructor reads back
    private static JSONArray toImageArray(List<DBBarDraft$ImageDetail> images) {
        JSONArray arr = new JSONArray();
        if (images != null) {
            for (DBBarDraft$ImageDetail image : images) {
                // A null element is written as JSON null, so array positions match the list.
                arr.put(image == null ? null : image.toString());
            }
        }
        return arr;
    }

    // rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter lets the original Throwable be thrown as-is; the
        // RuntimeException return value is never produced and only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
