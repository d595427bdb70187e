/*
 * Clickable text span that opens its URL by starting an activity for a custom intent action, with
 * the URL passed as the "b.url" extra.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

final class LinkSpan extends ClickableSpan {

    private final String url;

    LinkSpan(String url) {
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("com.zalsabex.web");
        intent.putExtra("b.url", url);
        v.getContext().startActivity(intent);
    }

}
