package com.ixtefen.android.b;

import com.google.gson.annotations.SerializedName;

public final class EmojiEntry {

    @c_2(a = "-name")
    private String name = "";

    @c_2(a = "-docomo")
    private String docomo = "";

    @c_2(a = "-softbank")
    private String softbank = "";

    @c_2(a = "-kddi")
    private String kddi = "";

    @c_2(a = "-unicode")
    private String unicode = "";

    @c_2(a = "-google")
    private String google = "";

    @c_2(a = "-img_from")
    private String imgFrom = "";

    /**
     * Starts as an empty string, not null. Only unicode has a getter; the other fields are read
     * only by toString.
     */
    public final String getUnicode() {
        return unicode;
    }

    @Override
    public final String toString() {
        return "Entry(name='" + name + "', docomo='" + docomo + "', softbank='" + softbank + "', kddi='" + kddi + "', unicode='" + unicode + "', google='" + google + "', from='" + imgFrom + "')";
    }
}
