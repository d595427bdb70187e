package com.zalsabex.buzz.manager;

import com.veltenex.config.BBITransferable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A club shared to buzz or chat: its id, name, icon and description, and the sharer's comment.
 * It travels as a JSON transfer string (tag 11).
 */
public class BBClubShareInfo implements BBITransferable {

    public static final int TAG = 11;

    private int clubId;
    private String name;
    private long iconId;
    private String detail;
    private String comment;

    public BBClubShareInfo() {
    }

    public BBClubShareInfo(String name, long iconId, String detail, int clubId) {
        this.name = name;
        this.iconId = iconId;
        this.detail = detail;
        this.clubId = clubId;
    }

    public int getTag() {
        return TAG;
    }

    public int getId() {
        return clubId;
    }

    public int getClubId() {
        return clubId;
    }

    public String getName() {
        return name;
    }

    public long getIconId() {
        return iconId;
    }

    public String getDetail() {
        return detail;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", clubId);
            json.put("name", name);
            json.put("icon", iconId);
            json.put("detail", detail);
            json.put("comment", comment);
        } catch (JSONException e) {
            // the values above are all valid JSON values
        }
        return json.toString();
    }

    /**
     * A malformed string leaves the fields as they were.
     */
    public void fromTransferString(String transfer) {
        if (transfer == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(transfer);
            clubId = json.optInt("id");
            name = json.optString("name", null);
            iconId = json.optLong("icon");
            detail = json.optString("detail", null);
            comment = json.optString("comment", null);
        } catch (JSONException e) {
            // not a club share
        }
    }
}
