/*
 * Base controller around a BBBasePopupWindow. It holds the content view and the chosen size, and
 * shows the popup either at a point or centered. It skips the show when LogoutPopupManager reports
 * that the root view's activity is gone. The popup is focusable and touchable with a transparent
 * background, and its PopupTouchListener asks _isAutoTouchClosed how to treat outside touches.
 * setContentView must be called before any show method, which _preShow enforces.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.app.AppConfig;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.log.Logger;

import java.util.Locale;

public class PopupController {
    public BBBasePopupWindow m_popup;
    protected Context m_context;
    protected View m_rootView;
    private int m_width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int m_height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public PopupController(Context context) {
        this.m_context = context;
        this.m_popup = new BBBasePopupWindow(this.m_context);
        this.m_popup.setOutsideTouchable(false);
        // Color 0 makes the popup window background fully transparent, so only the content view is
        // visible.
        ColorDrawable dw = new ColorDrawable(0);
        this.m_popup.setBackgroundDrawable(dw);
        this.m_popup.setTouchable(true);
        this.m_popup.setFocusable(true);
        this.m_popup.setTouchInterceptor(new PopupTouchListener(this, (byte) 0));
    }

    protected void _setAnimation(int anim) {
        this.m_popup.setAnimationStyle(anim);
    }

    /**
     * Returning true makes PopupTouchListener pass every touch on. A subclass that returns false
     * has presses outside the popup, and outside-touch events, consumed.
     */
    protected boolean _isAutoTouchClosed() {
        return true;
    }

    public void setContentView(View v) {
        this.m_rootView = v;
        this.m_popup.setContentView(this.m_rootView);
    }

    public View findViewById(int id) {
        // Returns null until a content view has been set.
        return this.m_rootView == null ? null : this.m_rootView.findViewById(id);
    }

    public void setContentView(int resId) {
        // Inflating with a null parent means the layout_* attributes on the XML root are not
        // applied.
        LayoutInflater inflater = (LayoutInflater) this.m_context.getSystemService("layout_inflater");
        this.setContentView(inflater.inflate(resId, null));
    }

    protected void _preShow() {
        if (this.m_rootView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        } else {
            // Applies the size from setUISize on every show, or wrap content when none was set.
            this.m_popup.setWidth(this.m_width);
            this.m_popup.setHeight(this.m_height);
            this.m_popup.setFocusable(true);
        }
    }

    public void setUISize(int width, int height) {
        this.m_width = width;
        this.m_height = height;
        // Stores the size so later shows reuse it, and also sets it on the window right away.
        this.m_popup.setWidth(width);
        this.m_popup.setHeight(height);
    }

    public void showAt(View parent, int x, int y) {
        // _preShow throws IllegalStateException if no content view has been set.
        this._preShow();
        if (LogoutPopupManager.isActivityAlive(this.m_rootView.getContext())) {
            // NO_GRAVITY places the popup at x, y from the window's top-left.
            this.m_popup.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        }

    }

    /**
     * Measures the content against the screen size, then centers it horizontally on the screen and
     * vertically on the parent view. Example: a screen 1080 wide, content 600x400, and a parent at
     * top 200 with height 800 give left 240 and top 400.
     */
    public void showAtCenter(View parent) {
        this._preShow();
        int[] loc = new int[2];
        parent.getLocationOnScreen(loc);
        Rect anchorRect = new Rect(loc[0], loc[1], loc[0] + parent.getWidth(), loc[1] + parent.getHeight());
        // AT_MOST lets the content take its own size, capped at the screen, without relying on
        // getWidth, which can be 0 before a layout pass.
        this.m_rootView.measure(View.MeasureSpec.makeMeasureSpec(AppConfig.screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(AppConfig.screenHeight, View.MeasureSpec.AT_MOST));
        int rootWidth = this.m_rootView.getMeasuredWidth();
        int rootHeight = this.m_rootView.getMeasuredHeight();
        Logger.debug("Root:%s Root content size:(%d,%d) :(%d,%d)", this.rectToString(anchorRect), rootWidth, rootHeight, this.m_rootView.getWidth(), this.m_rootView.getHeight());
        int screenWidth = AppConfig.screenWidth;
        int popupWidth = rootWidth;
        int popupHeight = rootHeight;
        // A popup taller than its parent gets a top above the parent's top, and nothing here keeps
        // it on the screen.
        int popupTop = anchorRect.top + (parent.getHeight() - popupHeight) / 2;
        int popupLeft = (screenWidth - popupWidth) / 2;
        if (LogoutPopupManager.isActivityAlive(this.m_rootView.getContext())) {
            this.m_popup.showAtLocation(parent, Gravity.NO_GRAVITY, popupLeft, popupTop);
        }

    }

    private String rectToString(Rect rect) {
        return String.format(Locale.US, "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);
    }

    public void close() {
        // Does nothing when there is no popup or it is not showing.
        if (this.m_popup != null && this.m_popup.isShowing()) {
            this.m_popup.dismiss();
        }

    }
}
