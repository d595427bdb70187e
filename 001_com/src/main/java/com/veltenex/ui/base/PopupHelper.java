/*
 * Wraps a BBBasePopupWindow with three constructor presets and show and dismiss helpers that first
 * check that the anchor's activity is still alive. show centres the popup on the anchor; when the
 * anchor has no window token yet, it retries after 500 ms, at most three times. Each constructor
 * sets a transparent background and focus, then installs a dismiss-listener object that takes this
 * helper. setActionCallback replaces that listener.
 */
package com.veltenex.ui.base;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.resource.AnimRes;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.LogoutPopupManager;

public final class PopupHelper {
    /**
     * Counts the delayed retries made by show; it is only ever increased, so the helper retries at
     * most three times in its lifetime.
     */
    private int retryCount;
    protected BBBasePopupWindow popupWindow;

    {
        this.retryCount = 0;
    }

    public PopupHelper(View view) {
        // -1 by -1 is MATCH_PARENT in both directions, making a full-screen popup; the last
        // argument makes it focusable.
        this.popupWindow = new BBBasePopupWindow(view, -1, -1, true);
        // ColorDrawable(0) is fully transparent, so the content behind the popup shows through.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Mode 1 is PopupWindow.INPUT_METHOD_NEEDED, which lets the soft keyboard show for the
        // popup.
        this.popupWindow.setInputMethodMode(1);
        this.popupWindow.setFocusable(true);
        // Applies the settings above to the window.
        this.popupWindow.update();
        BBBasePopupWindow bBBasePopupWindow = this.popupWindow;
        bBBasePopupWindow.setDismissListener(new ReleaseBackgroundCallback(this));
    }

    public PopupHelper(View view, int i) {
        // Mode 1 gives a full-width popup that wraps its height; modes 0, 2 and any other value
        // wrap both width and height.
        switch (i) {
            case 0:
            case 2:
                this.popupWindow = new BBBasePopupWindow(view, -2, -2, true);
                break;
            case 1:
                this.popupWindow = new BBBasePopupWindow(view, -1, -2, true);
                break;
            default:
                this.popupWindow = new BBBasePopupWindow(view, -2, -2, true);
                break;
        }
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setFocusable(true);
        this.popupWindow.update();
        BBBasePopupWindow bBBasePopupWindow = this.popupWindow;
        bBBasePopupWindow.setDismissListener(new ReleaseBackgroundTask(this));
    }

    public PopupHelper(View view, boolean z) {
        this.popupWindow = new BBBasePopupWindow(view, -1, -1, true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setInputMethodMode(1);
        this.popupWindow.setFocusable(true);
        this.popupWindow.update();
        // Only when the flag is true does a touch interceptor go in, here a TouchDismissListener.
        if (z) {
            this.popupWindow.setTouchInterceptor(new TouchDismissListener(this));
        }
        this.popupWindow.setDismissListener(new ReleaseBackgroundAction(this));
    }

    public final void show(View view) {
        // The enter animation is set before the checks below, so it is applied even when nothing
        // gets shown.
        this.popupWindow.setAnimationStyle(AnimRes.popup_full_window_in);
        // A null anchor, or one whose activity is no longer alive, shows nothing.
        if (view == null || !LogoutPopupManager.isActivityAlive(view.getContext())) {
            return;
        }
        // A null token means the anchor is not yet attached to a window, so the popup cannot be
        // placed.
        if (view.getWindowToken() != null) {
            // Centred, with no offset.
            this.popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        } else if (this.retryCount < 3) {
            this.retryCount++;
            // For example, three calls made while the view is detached each schedule a retry; a
            // fourth call does nothing.
            LoopScheduler.getInstance().postDelayed(new ViewActionRunnable(this, view), 500);
        }
    }

    public final void dismiss() {
        if (this.popupWindow != null) {
            // The exit animation is set before dismissing so that it plays as the popup closes.
            this.popupWindow.setAnimationStyle(AnimRes.popup_full_window_out);
            this.popupWindow.dismiss();
        }
    }

    public final boolean isShowing() {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    public final void showAsDropDown(View view) {
        if (view != null && LogoutPopupManager.isActivityAlive(view.getContext())) {
            // Places the popup directly under the anchor, with no offset.
            this.popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    public final void setActionCallback(ActionCallback actionCallback) {
        if (this.popupWindow != null) {
            // Replaces the dismiss listener installed by the constructor.
            this.popupWindow.setDismissListener(actionCallback);
        }
    }
}
