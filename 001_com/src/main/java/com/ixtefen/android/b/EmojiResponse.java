/*
 * Gson-mapped top-level response wrapping the emoji data object under its single JSON key.
 */
package com.ixtefen.android.b;

import com.google.gson.annotations.SerializedName;

public final class EmojiResponse {

    @SerializedName("emoji4unicode")
    private EmojiData emoji;

    public final EmojiData getEmoji() {
        return emoji;
    }
}
