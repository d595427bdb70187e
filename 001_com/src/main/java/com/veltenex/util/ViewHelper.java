package com.veltenex.util;

import android.view.View;
import android.widget.TextView;

/**
 * Shortcuts on a child view found by id under a parent view.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public static void setClickListener(View parent, int id, View.OnClickListener listener) {
        parent.findViewById(id).setOnClickListener(listener);
    }

    public static void setOnClickListener(View parent, int id, View.OnClickListener listener) {
        setClickListener(parent, id, listener);
    }

    public static void setText(View parent, int id, CharSequence text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }

    public static void setVisibility(View parent, int id, int visibility) {
        parent.findViewById(id).setVisibility(visibility);
    }

    public static void setViewVisibility(View parent, int id, int visibility) {
        setVisibility(parent, id, visibility);
    }

    public static void setChildVisibility(View parent, int id, int visibility) {
        setVisibility(parent, id, visibility);
    }
}
