/*
 * Holds one image's id, width and height, and converts it to and from a flat JSON object with
 * image_id, width and height keys; toString emits that JSON so the string constructor can rebuild
 * the same values.
 */
package com.zalsabex.bars.orm.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class DBBarDraft$ImageDetail {
    
    private String mImageId;
    private int mWidth;
    private int mHeight;
    
    public static final String KEY_IMAGE_ID = "image_id";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGTH = "height";
    
    public DBBarDraft$ImageDetail(String mImageId, int mWidth, int mHeight) {
        this.mImageId = mImageId;
        this.mWidth = mWidth;
        this.mHeight = mHeight;
    }
    
    public String getImageId() {
        return mImageId;
    }
    
    public int getWidth() {
        return mWidth;
    }
    
    public int getHeight() {
        return mHeight;
    }
    
    @Override
    public String toString() {
        return toJsonObj().toString();
    }
    
    /**
     * build image detail from its json string
     * @param content
     */
    public DBBarDraft$ImageDetail(String content) {
        // Malformed text is caught here, leaving a null id and zero sizes; a missing key gives an
        // empty id from optString or zero from optInt.
        try {
            JSONObject jsonObj = new JSONObject(content);
            mImageId = jsonObj.optString(KEY_IMAGE_ID);
            mWidth = jsonObj.optInt(KEY_WIDTH);
            mHeight = jsonObj.optInt(KEY_HEIGTH);
        } catch (JSONException e) {
        }
    }
    
    private JSONObject toJsonObj() {
        JSONObject jsonObj = new JSONObject();
        // put writes JSON null for a null id, so all three keys are always present.
        DBBarDraft.put(jsonObj, KEY_IMAGE_ID, mImageId);
        DBBarDraft.put(jsonObj, KEY_WIDTH, mWidth);
        DBBarDraft.put(jsonObj, KEY_HEIGTH, mHeight);
        return jsonObj;
    }
    
}
