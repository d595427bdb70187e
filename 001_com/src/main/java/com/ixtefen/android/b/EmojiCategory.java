/*
 * Gson-mapped category node holding a name and the list of subcategories beneath it, exposed only
 * through getSubcategories.
 */
package com.ixtefen.android.b;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class EmojiCategory {

    @SerializedName("-name")
    private String name = "";

    @SerializedName("subcategory")
    private List<EmojiSubcategory> subcategories;

    public final List<EmojiSubcategory> getSubcategories() {
        return subcategories;
    }
}
