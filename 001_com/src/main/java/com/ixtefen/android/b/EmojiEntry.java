/*
 * Gson-mapped single emoji record of seven string fields, each defaulting to the empty string when
 * its key is absent, with only the unicode value exposed by a getter. The JSON keys start with a
 * hyphen, so SerializedName maps them to legal Java field names.
 */
package com.ixtefen.android.b;

import com.google.gson.annotations.SerializedName;

public final class EmojiEntry {

    @SerializedName("-name")
    private String name = "";

    @SerializedName("-docomo")
    private String docomo = "";

    @SerializedName("-softbank")
    private String softbank = "";

    @SerializedName("-kddi")
    private String kddi = "";

    @SerializedName("-unicode")
    private String unicode = "";

    @SerializedName("-google")
    private String google = "";

    @SerializedName("-img_from")
    private String imgFrom = "";

    public final String getUnicode() {
        return unicode;
    }

    @Override
    public final String toString() {
        // Lists every stored field, with imgFrom shown under the label from.
        return "Entry(name='" + name + "', docomo='" + docomo + "', softbank='" + softbank + "', kddi='" + kddi + "', unicode='" + unicode + "', google='" + google + "', from='" + imgFrom + "')";
    }
}
