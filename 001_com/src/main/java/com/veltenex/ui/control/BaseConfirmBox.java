/*
 * Confirm popup made from an inflated layout, with a title, a confirm button and an optional
 * cancel button. A click on either button reports to a weakly held callback and then dismisses the
 * popup. Subclasses can change the layout through getResourceId and the title handling through
 * updateUI. Both are called from these constructors, so overrides run before a subclass's own
 * constructor body. The PopupHelper is created only in showAtCenter, so calling dismiss before
 * showing does nothing.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zalsabex.R;
import com.veltenex.ui.base.PopupHelper;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;

import java.lang.ref.WeakReference;

public class BaseConfirmBox
{
    /**
     * Held weakly so the box does not keep the caller alive. The click listeners check both the
     * reference and its target before calling.
     */
    WeakReference<ConfirmBoxCallback> m_callback;
    protected PopupHelper mPopup;
    protected View m_rootView;

    /**
     * Two-button form: cancel reports true to the callback and confirm reports false.
     */
    public BaseConfirmBox(Context context, String title)
    {
        m_rootView = LayoutInflater.from(context).inflate(getResourceId(), null);
        ViewUtils.setClickListenerById(m_rootView, R.id.cancel_btn, new CancelClickListener2(this));
        ViewUtils.setClickListenerById(m_rootView, R.id.confirm_btn, new ConfirmClickListener2(this));
        updateUI(title);
    }

    /**
     * Single-button form: ResId is a string resource shown on the confirm button. The button gets
     * wrap-content size, vertical margins, side padding and a minimum width of three button
     * margins.
     */
    public BaseConfirmBox(Context context, String title, int ResId)
    {
        m_rootView = LayoutInflater.from(context).inflate(getResourceId(), null);
        // The single-button form hides cancel.
        m_rootView.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
        View view = m_rootView.findViewById(R.id.confirm_btn);
        // -2 is LayoutParams.WRAP_CONTENT, used for both width and height.
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-2, -2);
        layoutparams.setMargins(0, Dimens.buttonMargin, 0, Dimens.buttonMargin);
        view.setMinimumWidth(3 * Dimens.buttonMargin);
        view.setPadding(Dimens.buttonPadding, 0, Dimens.buttonPadding, 0);
        view.setLayoutParams(layoutparams);
        if (view instanceof Button)
            ((Button)view).setText(ResourceUtil.getString(ResId));
        // Clicking reports false to a live callback and then dismisses, the same as confirm in the
        // two-button form.
        ViewUtils.setClickListenerById(m_rootView, R.id.confirm_btn, new ConfirmOnceClickListener(this));
        updateUI(title);
    }

    public void setConfirmBtnText(int ResId)
    {
        ViewUtils.setTextById(m_rootView, R.id.confirm_btn, ResourceUtil.getString(ResId));
    }

    public void setCancelButtonText(int ResId)
    {
        ViewUtils.setTextById(m_rootView, R.id.cancel_btn, ResourceUtil.getString(ResId));
    }

    public void setCancelButtonVisibility(int state)
    {
        ViewUtils.setVisibilityById(m_rootView, R.id.cancel_btn, state);
    }

    protected int getResourceId()
    {
        return R.layout.bt_confirm_dialog_popup;
    }

    protected void updateUI(String title)
    {
        ViewUtils.setTextById(m_rootView, R.id.menu_title, title);
    }

    public void setCallback(ConfirmBoxCallback callback)
    {
        // Each call replaces the previous callback.
        m_callback = new WeakReference<>(callback);
    }

    public void showAtCenter(View v)
    {
        // Each call builds a new PopupHelper and overwrites mPopup, so dismiss reaches only the
        // most recently shown one.
        mPopup = new PopupHelper(m_rootView);
        mPopup.show(v);
    }

    public void dismiss()
    {
        if (mPopup != null)
            mPopup.dismiss();
    }
}
