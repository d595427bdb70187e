/*
 * Gson-mapped gift entry pairing a gift id with its quantity, read from the keys "gift_id" and
 * "quantity".
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.google.gson.annotations.SerializedName;

public final class Gift {
    @SerializedName(value = "gift_id")
    public int giftId;
    @SerializedName(value = "quantity")
    public int quantity;
}
