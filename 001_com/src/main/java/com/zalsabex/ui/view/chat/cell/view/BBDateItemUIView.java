package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.zalsabex.R;
import com.veltenex.log.Dimens;
import com.ixtefen.android.widget.BTextView;

/**
 * The date strip laid over the top of a chat list: the date of the first visible message on a
 * small rounded label. Before the first date is set it holds the placeholder "--- --".
 */
public class BBDateItemUIView extends FrameLayout {

    private final BTextView dateText;

    private String date = "--- --";

    public BBDateItemUIView(Context context) {
        super(context);
        dateText = new BTextView(context);
        dateText.setGravity(Gravity.CENTER);
        dateText.setTextSize(12);
        dateText.setTextColor(0xFFFFFFFF);
        dateText.setBackgroundResource(R.drawable.zalsabex_chat_update_item_bg);
        dateText.setPadding(Dimens.basePadding, 0, Dimens.basePadding, 0);
        dateText.setText(date);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = Dimens.basePadding;
        addView(dateText, params);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        dateText.setText(date);
    }
}
