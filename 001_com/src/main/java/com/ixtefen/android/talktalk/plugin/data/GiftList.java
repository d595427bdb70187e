/*
 * Gson-mapped gift list: a version number plus the Gift entries parsed from the "gifts" array.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GiftList {
    @SerializedName(value = "version")
    public int version;
    @SerializedName(value = "gifts")
    public ArrayList<Gift> gifts;
}
