package com.ixtefen.android.talktalk.widget;

import android.content.Context;

/**
 * Builds the number pad and attaches its OK listener, in the way the generated view classes of
 * this package do.
 */
public final class TTInputNumberView_ extends TTInputNumberView {

    private TTInputNumberView_(Context context, OnDigitSelectedListener listener) {
        super(context, listener);
    }

    public static TTInputNumberView build(Context context, OnDigitSelectedListener listener) {
        TTInputNumberView_ instance = new TTInputNumberView_(context, listener);
        instance.okButton.setOnClickListener(new InputNumberClickListener(instance));
        return instance;
    }
}
