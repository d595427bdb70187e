/*
 * Version code and name pair that Gson can map from the version_code and version_name keys; only
 * the code has a getter.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.google.gson.annotations.SerializedName;

public final class VersionInfo {

    @SerializedName("version_code")
    private int mVersionCode;
    @SerializedName("version_name")
    private String mVersionName;

    public VersionInfo(int versionCode, String versionName) {
        mVersionCode = versionCode;
        mVersionName = versionName;
    }

    public final int getVersionCode() {
        return mVersionCode;
    }

}
