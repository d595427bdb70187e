/*
 * Gson model of a sticker set: a base host string and a list of sticker strings. Both fields have
 * defaults, so a missing key keeps the built-in host or an empty list, while an explicit JSON null
 * replaces them.
 */
package com.zalsabex.video;

import java.util.ArrayList;

public final class StickerPack {
    @com.google.gson.annotations.SerializedName(value = "host")
    private String host = "http://cdn.sticker-host.example/client/stickers/";
    @com.google.gson.annotations.SerializedName(value = "stickers")
    private ArrayList<String> stickers = new ArrayList<>();

    public final String getHost() {
        return this.host;
    }

    public final ArrayList<String> getStickers() {
        return this.stickers;
    }
}
