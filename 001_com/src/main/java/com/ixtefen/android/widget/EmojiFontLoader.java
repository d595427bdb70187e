package com.ixtefen.android.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The font the user picked for text (settings, font menu). The choice is kept in
 * SharedPreferences and applied to the text views of a view tree.
 */
public final class EmojiFontLoader {

    /** The font families offered by the font menu, in menu order. */
    public static final String[] fontNames = {
            "sans-serif",
            "serif",
            "monospace",
            "sans-serif-light",
            "sans-serif-condensed",
            "sans-serif-medium",
    };

    private static final String PREFS = "emoji_font";
    private static final String KEY_FONT = "font_name";

    private static String currentName;
    private static Typeface currentTypeface;

    private EmojiFontLoader() {
    }

    /** Remembers the chosen font; views take it on the next applyFont/applyToView. */
    public static synchronized void setFont(Context context, String fontName) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_FONT, fontName).apply();
        currentName = fontName;
        currentTypeface = null;
    }

    private static synchronized Typeface typeface(Context context) {
        if (currentName == null) {
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            currentName = prefs.getString(KEY_FONT, null);
        }
        if (currentName == null) {
            return null;
        }
        if (currentTypeface == null) {
            currentTypeface = Typeface.create(currentName, Typeface.NORMAL);
        }
        return currentTypeface;
    }

    /** Applies the chosen font to the view and, when recursive, to every text view below it. */
    public static void applyToView(View view, boolean recursive) {
        applyFont(view, recursive);
    }

    /**
     * Applies the chosen font to the view if it is a text view and, when recursive, to every text
     * view below it. Does nothing while no font was chosen.
     */
    public static void applyFont(View view, boolean recursive) {
        if (view == null) {
            return;
        }
        Typeface tf = typeface(view.getContext());
        if (tf == null) {
            return;
        }
        apply(view, tf, recursive);
    }

    private static void apply(View view, Typeface tf, boolean recursive) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            Typeface old = tv.getTypeface();
            tv.setTypeface(tf, old != null ? old.getStyle() : Typeface.NORMAL);
        }
        if (recursive && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), tf, true);
            }
        }
    }
}
