/*
 * Gson base for responses whose JSON carries an integer "code" status value.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
  @SerializedName("code") public int code;
}
