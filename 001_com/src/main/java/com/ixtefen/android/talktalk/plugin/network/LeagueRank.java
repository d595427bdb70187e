/*
 * One user's league standing: rank, numeric uid, league id and name, and a long score.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public class LeagueRank {

    @SerializedName(value = "rank")
    public int rank;

    @SerializedName(value = "uid")
    public long uid;

    @SerializedName(value = "league")
    public int league;

    @SerializedName(value = "lname")
    public String leagueName;

    @SerializedName(value = "score")
    public long score;
}
