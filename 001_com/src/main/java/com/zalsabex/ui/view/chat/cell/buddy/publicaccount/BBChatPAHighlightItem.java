package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of a public account's highlight list ("ex.li.r"): a title, its image and the link it
 * opens, read with the keys of the single link message ("title", "image", "uri").
 */
final class BBChatPAHighlightItem
{
    final String title;

    final String imageUrl;

    final String url;

    BBChatPAHighlightItem(final JSONObject json, final byte unused) throws JSONException
    {
        this.title = json.getString("title");
        this.imageUrl = json.getString("image");
        this.url = json.getString("uri");
    }
}
