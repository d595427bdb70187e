/*
 * Response that adds the "djinfos" list of ID mappings to the inherited code.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DjInfoResponse extends BaseResponse {
  @SerializedName("djinfos")
  public ArrayList<DjIdMapping> djInfos;
}
