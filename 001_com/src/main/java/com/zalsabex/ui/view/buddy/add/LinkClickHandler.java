package com.zalsabex.ui.view.buddy.add;

import android.content.Context;

import com.zalsabex.ui.view.webview.BTWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens a link clicked in BTAddBuddyDirectRejectDialog's message in the app's web view, with the
 * linked keyword (the community guidelines) as the page caption.
 */
final class LinkClickHandler implements Function1<String, Unit> {
    final Context context;
    final String caption;

    LinkClickHandler(Context context, String caption) {
        this.context = context;
        this.caption = caption;
    }

    @Override
    public final Unit invoke(String url) {
        BTWebViewActivity.open(this.context, url, this.caption);
        return Unit.INSTANCE;
    }
}
