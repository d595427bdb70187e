/*
 * Wrapper that Gson fills from a JSON "leagues" array of League.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeagueList {
    @SerializedName(value = "leagues")
    public ArrayList<League> leagues;
}
