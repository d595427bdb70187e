/*
 * Gson result of a follow-all call: a status code plus per-singer failures read from
 * "err_results".
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FollowAllResponse {
  @SerializedName("code") public int statusCode;
  @SerializedName("err_results") public ArrayList<FollowError> errorResults;

  /**
   * Prints both fields; a missing error list shows as "null", and each FollowError prints with
   * Object's default form.
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("FollowAllResponse{")
        .append("statusCode=")
        .append(statusCode)
        .append(", errorResults=")
        .append(errorResults)
        .append('}');
    return sb.toString();
  }
}
