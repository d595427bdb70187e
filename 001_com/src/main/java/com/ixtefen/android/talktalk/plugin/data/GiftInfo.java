package com.ixtefen.android.talktalk.plugin.data;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public final class GiftInfo {

  /**
   * Gson fills these fields from JSON keys. index is not read from JSON and starts at -1.
   */
  @SerializedName("gift_id")
  public int giftId;

  @SerializedName("gift_name")
  public String giftName;

  @SerializedName("exp_gain")
  public int expGain;

  @SerializedName("silver_cost")
  public int silverCost;

  @SerializedName("user_gold_gain")
  public int userGoldGain;

  public int index = -1;

  /**
   * How many of this gift the user holds; set by GiftCache for the user's own gifts.
   */
  public int count;

  public final String getIconUrl() {
    // Locale.ENGLISH keeps the id's digits in ASCII on every device locale.
    return String.format(Locale.ENGLISH,
        "http://cdn.giftstore.example/app/app_android/gift/%1$s/%2$d.png",
        ScreenUtils.getDensityBucket(), giftId);
  }
}
