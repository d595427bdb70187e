package com.veltenex.data;

import com.veltenex.config.BBITransferable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A local file (an image copied from outside the app) on the app's clipboard: its path and its
 * thumbnail's path. Tag 1, so the entry expires like other non-text entries.
 */
public class FileTransferable implements BBITransferable {

    private String path;
    private String thumbnailPath;

    /** For ClipboardEntry, which builds an empty instance and reads the paths back into it. */
    public FileTransferable() {
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public String toTransferString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("path", path);
            obj.put("thumb", thumbnailPath);
        } catch (JSONException e) {
        }
        return obj.toString();
    }

    @Override
    public void fromTransferString(String transferString) {
        try {
            JSONObject obj = new JSONObject(transferString);
            path = obj.optString("path", null);
            thumbnailPath = obj.optString("thumb", null);
        } catch (JSONException e) {
        }
    }

    @Override
    public int getTag() {
        return 1;
    }
}
