package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

/**
 * Resolves the images of an HTML tip: an img source names one of the app's drawables, shown 16dp
 * square. An unknown name gives null, which Html shows as its placeholder.
 */
final class HtmlImageGetter implements Html.ImageGetter {
    final Context context;

    HtmlImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public final Drawable getDrawable(String source) {
        int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, id);
        drawable.setBounds(0, 0, ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(16));
        return drawable;
    }
}
