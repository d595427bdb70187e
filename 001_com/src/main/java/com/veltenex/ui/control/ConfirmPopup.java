package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.veltenex.log.ViewUtils;

/**
 * A confirm popup (cancel and confirm) with a title, and optionally a view of the caller's shown
 * in it, such as a message or an image to confirm.
 */
public class ConfirmPopup extends PopupWindowBase {

    public ConfirmPopup(Context context, String title) {
        super(context, title);
    }

    public ConfirmPopup(Context context, String title, View content) {
        super(context, title);
        ((ViewGroup) m_rootView).addView(content);
    }

    /** Labels of the confirm and the cancel button. */
    public void setButtonTexts(String confirmText, String cancelText) {
        ViewUtils.setTextById(m_rootView, R.id.confirm_btn, confirmText);
        ViewUtils.setTextById(m_rootView, R.id.cancel_btn, cancelText);
    }
}
