/*
 * One row of a ranking board; unlike LeagueRank, uid and score arrive as strings, and the row can
 * carry a FamilyBadge.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public final class RankEntry {
    @SerializedName(value = "rank")
    public int rank;
    @SerializedName(value = "uid")
    public String uid;

    @SerializedName(value = "nickname")
    public String nickname;
    @SerializedName(value = "icon")
    public String icon;
    @SerializedName(value = "score")
    public String score;
    @SerializedName(value = "buid")
    public int buid;
    @SerializedName(value = "djonline")
    public boolean djOnline;
    @SerializedName(value = "family_badge")
    public FamilyBadge familyBadge;
}
