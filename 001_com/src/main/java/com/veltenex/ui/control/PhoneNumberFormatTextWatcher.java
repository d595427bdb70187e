/*
 * Reformats a phone number field as the user types, using libphonenumber's AsYouTypeFormatter for
 * a region. After each user edit, afterTextChanged feeds every dialable character into a cleared
 * formatter and replaces the whole text with the result. It then restores the cursor from the
 * formatter's remembered position. The formatting flag marks that self-made replace so the nested
 * callbacks leave it alone. The inputReset flag turns formatting off once the user inserts any
 * other character, until the field is emptied.
 */
package com.veltenex.ui.control;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public final class PhoneNumberFormatTextWatcher implements TextWatcher {
    private AsYouTypeFormatter formatter;
    private boolean inputReset;
    private boolean formatting = false;

    public PhoneNumberFormatTextWatcher(String countryCode) {
        this.setRegionCode(countryCode);
    }

    /**
     * A null region code throws IllegalArgumentException. Calling this later swaps in a formatter
     * for the new region but does not reformat the current text.
     */
    public final void setRegionCode(String countryCode) {
        if (countryCode == null) {
            throw new IllegalArgumentException();
        } else {
            this.formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode);
        }
    }

    public final boolean isFormatting() {
        return this.formatting;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!this.formatting) {
            if (this.inputReset) {
            }
        }

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!this.formatting) {
            if (!this.inputReset) {
                // Only insertions are checked, so deletions never set inputReset. For example,
                // typing a letter or a dash inserts a character that isNonSeparator rejects, and
                // formatting stops.
                if (count > 0) {
                    boolean hasNonSeparator = false;
                    int i = start;

                    while (i < start + count) {
                        if (!PhoneNumberUtils.isNonSeparator(s.charAt(i))) {
                            hasNonSeparator = true;
                            break;
                        }

                        ++i;
                    }

                    if (hasNonSeparator) {
                        this.inputReset = true;
                        this.formatter.clear();
                    }

                }
            }
        }
    }

    @Override
    public final synchronized void afterTextChanged(Editable editable) {
        boolean reset = true;
        // Once set, the flag stays on while the field holds text and clears only when the field
        // becomes empty, so formatting resumes with the next entry.
        if (this.inputReset) {
            if (editable.length() == 0) {
                reset = false;
            }

            this.inputReset = reset;
        } else if (this.formatting) {
            ;
        } else {
            // This is the index of the character just before the cursor. The loop marks the last
            // dialable character at or before it as the one the formatter should track.
            int curPos = Selection.getSelectionEnd(editable) - 1;
            this.formatter.clear();
            char lastDigit = 0;
            String formatted = null;
            boolean rememberCursor = false;
            int i = 0;

            for (int len = editable.length(); i < len; ++i) {
                char ch = editable.charAt(i);
                if (PhoneNumberUtils.isNonSeparator(ch)) {
                    // Each digit is fed one step late so that the cursor flag set at curPos
                    // applies to the digit at or before the cursor. For example, with "1234" and
                    // the cursor after '2', the '2' goes through inputDigitAndRememberPosition.
                    // The final digit is fed after the loop.
                    if (lastDigit != 0) {
                        formatted = this.formatDigit(lastDigit, rememberCursor);
                        rememberCursor = false;
                    }

                    lastDigit = ch;
                }

                if (i == curPos) {
                    rememberCursor = true;
                }
            }

            if (lastDigit != 0) {
                formatted = this.formatDigit(lastDigit, rememberCursor);
            }

            // formatted stays null when the text has no dialable characters, and the text is then
            // left untouched.
            if (formatted != null) {
                int cursor = this.formatter.getRememberedPosition();
                this.formatting = true;
                editable.replace(0, editable.length(), formatted, 0, formatted.length());
                // The cursor is moved only if the editable really holds the formatted string,
                // since an InputFilter can change what replace stores.
                if (formatted.equals(editable.toString())) {
                    Selection.setSelection(editable, cursor);
                }

                this.formatting = false;
            }

        }
    }

    private String formatDigit(char ch, boolean rememberPosition) {
        return rememberPosition ? this.formatter.inputDigitAndRememberPosition(ch) : this.formatter.inputDigit(ch);
    }
}
