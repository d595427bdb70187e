package com.veltenex.data;

/**
 * The image of a chat message: the session and message it belongs to, its image and thumbnail
 * file names (under StoragePaths' image and thumb folders), its mime type, whether its send
 * failed, and whether it lives outside the app's storage (a path from another app).
 */
public class ChatImageInfo {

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
}
