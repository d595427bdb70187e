package com.veltenex.ui.control;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * A text input dialog shown at the top of the screen: a title, one text field and cancel/confirm
 * buttons. Confirm passes the field text to the callback's onFinish, cancel calls onCancel; either
 * one hides the keyboard, dismisses the dialog and releases the popup. The callback is held
 * weakly.
 */
public class InputPopup {
    final View popupDialogView;
    final EditText editTextField;
    final TextView titleView;
    Dialog popup;
    WeakReference<InputCallback> mCallback;
    private boolean tappingCancelable = true;

    public InputPopup(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        editTextField = new EditText(context);
        editTextField.setSingleLine(true);
        root.addView(editTextField, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new CancelClickListener(this));
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new ConfirmClickListener(this));
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        popupDialogView = root;
        popup = new Dialog(context);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setContentView(root);
        popup.setOnShowListener(new PopupShowListener(this, context));
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The text the field starts with, cursor at its end.
     */
    public void setDefault(String text) {
        editTextField.setText(text);
        if (text != null) {
            editTextField.setSelection(editTextField.getText().length());
        }
    }

    public void setHint(String hint) {
        editTextField.setHint(hint);
    }

    public void setCallBack(InputCallback callback) {
        mCallback = new WeakReference<InputCallback>(callback);
    }

    public void setIsTappingCancelable(boolean cancelable) {
        tappingCancelable = cancelable;
    }

    public void setMaxTextLength(int max) {
        editTextField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(max) });
    }

    public void setInputType(int type) {
        editTextField.setInputType(type);
    }

    /**
     * Mode 1 lets the text run over several lines; any other mode keeps one line.
     */
    public void setInputMode(int mode) {
        if (mode == 1) {
            editTextField.setSingleLine(false);
            editTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editTextField.setMaxLines(4);
        } else {
            editTextField.setSingleLine(true);
        }
    }

    public void showAtTop(View anchor) {
        if (popup == null) {
            return;
        }
        popup.setCanceledOnTouchOutside(tappingCancelable);
        popup.setCancelable(tappingCancelable);
        Window window = popup.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popup.show();
    }

    public void onDestroy() {
        popup = null;
        mCallback = null;
    }
}
