/*
 * Reply carrying BaseResponse fields plus the SingerFollowInfo list from "top_users".
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TopUsersResponse extends BaseResponse {

    @SerializedName(value = "top_users")
    public ArrayList<SingerFollowInfo> topUsers;
}
