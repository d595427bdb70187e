/*
 * Gson-mapped root holding the list of emoji categories, read through getCategories.
 */
package com.ixtefen.android.b;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class EmojiData {

    @SerializedName("category")
    private List<EmojiCategory> categories;

    public final List<EmojiCategory> getCategories() {
        return categories;
    }
}
