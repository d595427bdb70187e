package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import java.util.Map;

/**
 * The number pad the gift picker opens for a quantity of its own: digit keys, the number so far,
 * and OK, which hands the number to the listener. TTInputNumberView_.build makes it and wires OK.
 */
public class TTInputNumberView extends LinearLayout {
    /** Gift quantities stop at four digits. */
    private static final int MAX_DIGITS = 4;

    final OnDigitSelectedListener listener;
    final EditText numberInput;
    final Button okButton;
    private final Map<Integer, Integer> keyDigits = new NumberWordMap();

    TTInputNumberView(Context context, OnDigitSelectedListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        setBackgroundColor(0xF0000000);
        int pad = ScreenUtils.dpToPx(8);
        setPadding(pad, pad, pad, pad);

        numberInput = new EditText(context);
        numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberInput.setTextColor(0xFFFFFFFF);
        numberInput.setHint(StringRes.tt_other_number);
        numberInput.setFilters(new InputFilter[]{new DigitOnlyInputFilter(this), new InputFilter.LengthFilter(MAX_DIGITS)});
        addView(numberInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        NumberPadClickListener keyListener = new NumberPadClickListener(this);
        // 1 to 9 in three rows, then 0; each key carries the view id NumberWordMap knows.
        for (Map.Entry<Integer, Integer> key : keyDigits.entrySet()) {
            if (key.getValue() == 0) {
                continue;
            }
            keys.addView(key(context, key.getKey(), key.getValue(), keyListener));
        }
        for (Map.Entry<Integer, Integer> key : keyDigits.entrySet()) {
            if (key.getValue() == 0) {
                keys.addView(key(context, key.getKey(), 0, keyListener));
            }
        }
        addView(keys, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);

        okButton = new Button(context);
        okButton.setText(StringRes.tt_ok);
        okButton.setEnabled(false);
        addView(okButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static Button key(Context context, int id, int digit, NumberPadClickListener keyListener) {
        Button key = new Button(context);
        key.setId(id);
        key.setText(String.valueOf(digit));
        key.setOnClickListener(keyListener);
        return key;
    }

    /** A digit key (by its view id) was tapped: the digit goes at the end of the number. */
    final void append(int keyId) {
        Integer digit = keyDigits.get(keyId);
        if (digit != null) {
            numberInput.append(String.valueOf(digit));
        }
    }

    /** Whether the last edit put digits in; OK is offered only when there is a number. */
    final void digit(boolean added) {
        okButton.setEnabled(added || numberInput.length() > 0);
    }

    /** Hands the number to the listener and clears the pad; a number of 0 or none is ignored. */
    final void submit() {
        String text = numberInput.getText().toString();
        int number = text.isEmpty() ? 0 : Integer.parseInt(text);
        if (number <= 0) {
            return;
        }
        numberInput.setText("");
        okButton.setEnabled(false);
        if (listener != null) {
            listener.onDigitSelected(number);
        }
    }
}
