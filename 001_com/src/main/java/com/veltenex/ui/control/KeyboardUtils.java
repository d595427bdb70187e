/*
 * Static helpers around the system InputMethodManager, which is fetched from the application
 * context on each call. Each helper does nothing when that service is unavailable.
 */
package com.veltenex.ui.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.veltenex.app.AppContext;

public final class KeyboardUtils {
    /**
     * True when the input method manager reports a view active for input. The input popup's cancel
     * and confirm handlers check this before hiding the keyboard.
     */
    public static boolean isSoftInputActive() {
        InputMethodManager localInputMethodManager =
                (InputMethodManager) AppContext.getApplication()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        if ((localInputMethodManager != null) &&
                (localInputMethodManager.isActive())) {
            return true;
        }

        return false;
    }

    public static void hideSoftInput(View view) {
        InputMethodManager localInputMethodManager =
                (InputMethodManager) AppContext.getApplication()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localInputMethodManager != null)
            try {
                // Hiding needs the view's window token. If the call throws, the keyboard is
                // toggled with HIDE_NOT_ALWAYS instead.
                localInputMethodManager.hideSoftInputFromWindow(view
                        .getWindowToken(), 0);
            } catch (Exception localException) {
                localInputMethodManager.toggleSoftInput(
                        InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }
    }

    public static void showSoftInput(View view) {
        InputMethodManager localInputMethodManager =
                (InputMethodManager) AppContext.getApplication()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localInputMethodManager != null)
            localInputMethodManager.showSoftInput(view,
                    InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Only an Activity has a current focus to hide the keyboard from. Other contexts, and an
     * Activity with no focused view, are ignored.
     */
    public static void hideKeyboard(Context activityContext) {
        if ((activityContext instanceof Activity)) {
            View focusView =
                    ((Activity) activityContext).getCurrentFocus();
            if (focusView != null)
                hideSoftInput(focusView);
        }
    }
}
