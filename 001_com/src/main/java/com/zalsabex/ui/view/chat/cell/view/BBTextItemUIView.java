package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.View;

import com.veltenex.log.Dimens;
import com.veltenex.ui.control.BTEmojiTextView;

/**
 * A chat row whose bubble holds text, with emoji and with web links and phone numbers that open
 * on a tap (links in the in-app web view, see TextLinkListener).
 */
public class BBTextItemUIView extends BBBaseItemUIView {

    /** Set by createItemView, which runs in the base constructor; it must have no initializer. */
    private BTEmojiTextView textView;

    public BBTextItemUIView(Context context, int style) {
        super(context, style);
    }

    @Override
    protected View createItemView(Context context) {
        textView = new BTEmojiTextView(context);
        textView.setTextSize(16);
        textView.setPadding(Dimens.basePadding, Dimens.smallPadding, Dimens.basePadding, Dimens.smallPadding);
        textView.enableURL();
        textView.setOnLinkClickListener(new TextLinkListener(this));
        return textView;
    }

    public void setText(String text) {
        textView.setEmojiText(text);
    }
}
