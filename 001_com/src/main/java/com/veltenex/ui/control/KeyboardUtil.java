package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

/**
 * Shows and hides the soft keyboard for a view or for the focused view of an activity, through
 * KeyboardUtils.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    /** Hides the keyboard of the activity's focused view; any other context does nothing. */
    public static void hideKeyboard(Context activityContext) {
        KeyboardUtils.hideKeyboard(activityContext);
    }

    public static void hideSoftInput(Context activityContext) {
        KeyboardUtils.hideKeyboard(activityContext);
    }

    /** Focuses the view and shows the keyboard for it. */
    public static void showKeyboard(View view) {
        view.requestFocus();
        KeyboardUtils.showSoftInput(view);
    }

    public static boolean isKeyboardShown() {
        return KeyboardUtils.isSoftInputActive();
    }
}
