/*
 * Base popup with a message, optional icon and title, a check panel, and cancel and confirm
 * buttons, all inflated from one shared layout. The constructor wires the buttons and the panel to
 * small listener classes that call back into this object. On either button, onButtonClicked runs
 * first, then the popup closes, then the weakly held BaseResultListener gets true for cancel or
 * false for confirm. Text and icon setters change the content view directly, so they work before
 * or after show.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.R;
import com.veltenex.ui.control.Id;
import com.veltenex.ui.control.LayoutRes;
import com.veltenex.ui.base.PopupHelper;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;

import java.lang.ref.WeakReference;

public abstract class BasePopup
{
    /**
     * Held weakly, so the caller must keep its own reference to the listener or the result may be
     * dropped.
     */
    protected WeakReference<BaseResultListener> listener;
    protected View contentView;
    /**
     * Stays null until the first show, which dismiss and isShowing allow for.
     */
    protected PopupHelper popupHelper;

    /**
     * The layout is inflated without a parent. Its cancel button, confirm button and check panel
     * each get a listener that refers back to this popup.
     */
    public BasePopup(Context context) {
        this.contentView =
                LayoutInflater.from(context).inflate(LayoutRes.bt_popup_base, null);
        ViewUtils.setClickListenerById(this.contentView,
                Id.bt_base_popup_btn_cancel,
                new BaseCancelClickListener(this));
        ViewUtils.setClickListenerById(this.contentView,
                Id.bt_base_popup_btn_confirm,
                new BaseConfirmClickListener(this));
        ViewUtils.setClickListenerById(this.contentView,
                Id.bt_base_popup_check_panel,
                new CheckBoxToggleListener(this));
    }

    public final void dismiss() {
        if (this.popupHelper != null)
            this.popupHelper.dismiss();
    }

    public final void setCancelTextRes(int resId)
    {
        ViewUtils.setTextResById(this.contentView, Id.bt_base_popup_btn_cancel, resId);
    }

    public final void setCancelText(String text) {
        ViewUtils.setTextById(this.contentView, Id.bt_base_popup_btn_cancel, text);
    }

    public final void setMessageRes(int resId) {
        ViewUtils.setTextResById(this.contentView, Id.bt_base_popup_text, resId);
    }

    public final void setMessage(String text) {
        ViewUtils.setTextById(this.contentView, Id.bt_base_popup_text, text);
    }

    // shows the label given by resId
    public final void setConfirmTextRes(int resId) {
        ViewUtils.setTextResById(this.contentView, Id.bt_base_popup_btn_confirm, resId);
    }

    public final void setConfirmText(String text) {
        ViewUtils.setTextById(this.contentView, Id.bt_base_popup_btn_confirm, text);
    }

    public final void setIcon(int resId) {
        // -1 hides the icon. Any other value shows it and loads resId as
        // its drawable.
        if (resId == -1) {
            ViewUtils.setVisibilityById(this.contentView, Id.bt_base_popup_icon, View.GONE);
        } else {
            ViewUtils.setVisibilityById(this.contentView, Id.bt_base_popup_icon, View.VISIBLE);
            View imageView = this.contentView.findViewById(Id.bt_base_popup_icon);
            if (imageView != null)
                ((ImageView) imageView).setImageDrawable(ResourceUtil.getDrawable(resId));
        }
        // Layout is requested again because the icon's visibility or image may change the
        // content's size.
        this.contentView.requestLayout();
    }

    public final boolean isShowing() {
        return ((this.popupHelper != null) && (this.popupHelper.isShowing()));
    }

    /**
     * Both button handlers call this before the popup is dismissed and the listener gets its
     * result.
     */
    public abstract void onButtonClicked();

    // always shows the default tips title
    public final void showTitle(int i) {
        ViewUtils.setVisibilityById(this.contentView, Id.base_popup_title, View.VISIBLE);
        ViewUtils.setTextResById(this.contentView, Id.base_popup_title, R.string.bt_tips);
        this.contentView.requestLayout();
    }

    public final void setListener(BaseResultListener paramPopupResultListener) {
        this.listener = new WeakReference(paramPopupResultListener);
    }

    /**
     * A call while the popup is already showing does nothing. Otherwise a fresh PopupHelper wraps
     * the same content view, so text and icon set earlier carry over.
     */
    public final void show(View paramView) {
        if (!isShowing()) {
            this.popupHelper = new PopupHelper(this.contentView);
            this.popupHelper.show(paramView);
        }
    }

    public final void hideCheckPanel(int i) {
        // GONE, so the panel takes no space.
        ViewUtils.setVisibilityById(this.contentView, Id.bt_base_popup_check_panel, View.GONE);
    }
}
