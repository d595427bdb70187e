/*
 * Gson-mapped file record with a name, an md5 string and an integer length; the strings stay empty
 * and the length zero when the JSON omits them.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

public final class FileInfo {
    @SerializedName("name")
    private String name = "";
    @SerializedName("md5")
    private String md5 = "";
    @SerializedName("length")
    private int length;

    public final String getName() {
        return this.name;
    }

    public final String getMd5() {
        return this.md5;
    }

    public final int getLength() {
        return this.length;
    }
}
