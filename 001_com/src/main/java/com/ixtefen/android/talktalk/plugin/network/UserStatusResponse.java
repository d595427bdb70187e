/*
 * Response that wraps the "status" flags object; unlike most responses, it does not extend
 * BaseResponse.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public class UserStatusResponse {
  @SerializedName("status") public StatusFlags status;
}
