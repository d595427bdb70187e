package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtefen.android.widget.BEditText;

/**
 * An input field that shows the app's own emoji images in place of emoji characters.
 */
public class BTEmojiEditText extends BEditText {

    public BTEmojiEditText(Context context) {
        super(context);
    }

    public BTEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BTEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Replaces the text, emoji drawn as images, and puts the cursor at its end. */
    public void setEmojiText(String text) {
        setText(BTEmojiTextView.emojify(getContext(), text, (int) getTextSize()));
        setSelection(length());
    }
}
