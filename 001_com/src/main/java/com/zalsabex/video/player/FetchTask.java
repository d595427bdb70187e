/*
 * Mutable index-and-URL holder whose isPrefetch flag has no setter and so stays true; toString
 * prints all three fields.
 */
package com.zalsabex.video.player;

public final class FetchTask {

    private int index;
    private String url;
    private boolean isPrefetch = true;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int newIndex) {
        index = newIndex;
    }

    public final void setUrl(String newUrl) {
        url = newUrl;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public final String toString() {
        return "FetchTask(index=" + index + ", isPrefetch=" + isPrefetch + ", url=" + url + ")";
    }
}
