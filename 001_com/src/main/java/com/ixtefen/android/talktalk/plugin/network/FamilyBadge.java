/*
 * Family badge attached to a ranking entry: a title and a count.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public final class FamilyBadge {
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "count")
    public int count;
}
