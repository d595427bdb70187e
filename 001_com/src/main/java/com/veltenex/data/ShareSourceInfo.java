package com.veltenex.data;

import android.text.TextUtils;

/**
 * The app an outside share came from, read from the author recorded with the clipboard entry:
 * valid when one was recorded, and then that is the app's name.
 */
public final class ShareSourceInfo {
    public final boolean valid;
    public final String appName;

    public ShareSourceInfo(String author) {
        this.valid = !TextUtils.isEmpty(author);
        this.appName = valid ? author : "";
    }
}
