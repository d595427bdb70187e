/*
 * Gson-mapped banner reply whose "banners" array fills banners; items starts as an empty list of
 * strings.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BannerResponse {

    @SerializedName(value = "banners")
    public ArrayList<Banner> banners;

    /**
     * Has no annotation, so Gson matches it by its own field name "items".
     */
    public ArrayList<String> items = new ArrayList<String>();

}
