package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A chat row telling of a change to the chat (BaseUpdateCell): its time, centred.
 */
public class BBBaseUpdateItemUIView extends TextView {

    public BBBaseUpdateItemUIView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setTimeStamp(String time) {
        setText(time);
    }
}
