/*
 * Gson-mapped league description; the key "league" fills leagueId and "lname" fills leagueName.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public final class League {
    @SerializedName(value = "league")
    public int leagueId;

    @SerializedName(value = "lname")
    public String leagueName;

    @SerializedName(value = "info")
    public String info;

    @SerializedName(value = "link")
    public String link;
}
