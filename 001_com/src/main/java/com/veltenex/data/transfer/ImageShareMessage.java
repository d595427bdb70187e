package com.veltenex.data.transfer;

import com.veltenex.config.BBITransferable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image on the app's clipboard (tag 1): the stored file id of the image and the text that goes
 * with it.
 */
public class ImageShareMessage implements BBITransferable {

    private String fileId;

    private String caption;

    /** For ClipboardEntry, which builds an empty instance and reads the fields back into it. */
    public ImageShareMessage() {
    }

    public ImageShareMessage(String fileId, String caption) {
        this.fileId = fileId;
        this.caption = caption;
    }

    public String getFileId() {
        return fileId;
    }

    public String getCaption() {
        return caption;
    }

    @Override
    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("fileId", fileId);
            json.put("caption", caption);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }

    @Override
    public void fromTransferString(String transferString) {
        try {
            JSONObject json = new JSONObject(transferString);
            fileId = json.optString("fileId", null);
            caption = json.optString("caption", null);
        } catch (JSONException e) {
            fileId = null;
            caption = null;
        }
    }

    @Override
    public int getTag() {
        return 1;
    }
}
