package com.veltenex.data;

/**
 * The stored file ids of one image: the full image and its thumbnail.
 */
public class ImageFileInfo {
    private String fileId;
    private String thumbFileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getThumbFileId() {
        return thumbFileId;
    }

    public void setThumbFileId(String thumbFileId) {
        this.thumbFileId = thumbFileId;
    }
}
