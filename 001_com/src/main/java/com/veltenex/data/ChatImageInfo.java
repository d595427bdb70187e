package com.veltenex.data;

import com.veltenex.config.BBITransferable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The image of a chat message: the session and message it belongs to, its image and thumbnail
 * file names (under StoragePaths' image and thumb folders), its mime type, whether its send
 * failed, and whether it lives outside the app's storage (a path from another app). On the app's
 * clipboard (tag 1, a chat photo forwarded) it keeps its file and thumb names and mime type.
 */
public class ChatImageInfo implements BBITransferable {

    protected String sessionId;

    protected long messageId;

    protected String fileName;

    protected String thumbName;

    protected String mimeType;

    protected boolean failed;

    protected boolean external;

    public String getSessionId() {
        return sessionId;
    }

    public long getMessageId() {
        return messageId;
    }

    /** The image's file name, which is also its id. */
    public String getFileName() {
        return fileName;
    }

    public String getFileId() {
        return fileName;
    }

    public String getThumbName() {
        return thumbName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isExternal() {
        return external;
    }

    @Override
    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("file", fileName).put("thumb", thumbName).put("mime", mimeType);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }

    @Override
    public void fromTransferString(String transferString) {
        try {
            JSONObject json = new JSONObject(transferString);
            fileName = json.optString("file", null);
            thumbName = json.optString("thumb", null);
            mimeType = json.optString("mime", null);
        } catch (JSONException e) {
            fileName = null;
        }
    }

    @Override
    public int getTag() {
        return 1;
    }
}
