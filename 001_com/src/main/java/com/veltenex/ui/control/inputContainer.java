package com.veltenex.ui.control;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltenex.ui.control.wheel.BBTimerWheelView;

/**
 * The wheel picker dialog the date and time pickers share: a title, three wheels side by side
 * (pick_date, pick_month, pick_year inside date_panel) that the subclass fills in initView, and
 * cancel/confirm buttons. Confirm hands getValue() to the callback (StreamerMenu.onTimeSet or
 * InputCallback.onFinish); cancel calls InputCallback.onCancel. Either closes the dialog.
 */
public abstract class inputContainer {
    protected final View rootView;
    private final TextView titleView;
    private final Dialog dialog;
    private StreamerMenu timeCallback;
    private InputCallback inputCallback;

    public inputContainer(Context context, int configuration) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout panel = new LinearLayout(context);
        panel.setId(com.zalsabex.R.id.date_panel);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        int[] wheelIds = {Id.pick_date, Id.pick_month, Id.pick_year};
        for (int wheelId : wheelIds) {
            BBTimerWheelView wheel = new BBTimerWheelView(context);
            wheel.setId(wheelId);
            panel.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (inputCallback != null) {
                    inputCallback.onCancel();
                }
            }
        });
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String value = getValue();
                if (timeCallback != null) {
                    timeCallback.onTimeSet(value);
                }
                if (inputCallback != null) {
                    inputCallback.onFinish(value);
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        rootView = root;
        initView(context, configuration);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    /** The picked value as the callback receives it. */
    protected abstract String getValue();

    /** Fills the wheels of rootView, starting from data. */
    protected abstract void initView(Context context, int data);

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setCallback(StreamerMenu callback) {
        timeCallback = callback;
    }

    public void setCallback(InputCallback callback) {
        inputCallback = callback;
    }

    public void show() {
        dialog.show();
    }
}
