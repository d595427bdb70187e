/*
 * Package-private Gson holder that reads the JSON "code" value into statusCode.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

class CodeResult {
  @SerializedName("code") int statusCode;
}
