/*
 * Gson-mapped subcategory holding a name and its emoji entries, which are read from the JSON key
 * "e".
 */
package com.ixtefen.android.b;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class EmojiSubcategory {

    @SerializedName("-name")
    private String name = "";

    @SerializedName("e")
    private List<EmojiEntry> emojis;

    public final List<EmojiEntry> getEmojis() {
        return emojis;
    }
}
