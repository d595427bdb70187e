package com.veltenex.image;

/**
 * The image of an image chat message as its content holds it: the full image and its thumbnail,
 * each an address (url); the key of each is the file name at the end of its address.
 */
public final class ParsedImage {
    private final String url;
    private final String thumbnailUrl;

    public ParsedImage(String url, String thumbnailUrl) {
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImage() {
        return url;
    }

    public String getThumbnail() {
        return thumbnailUrl;
    }

    /** The image's address, as the text a report shows for the message. */
    public String getContent() {
        return url;
    }

    public String getFileKey() {
        return keyOf(url);
    }

    public String getThumbnailKey() {
        return keyOf(thumbnailUrl);
    }

    private static String keyOf(String path) {
        if (path == null) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
