/*
 * Input filter for the phone field that keeps only the digits from typed or pasted text, unless
 * the step's phone text watcher is formatting.
 */
package com.zalsabex.ui.view.boarding;

import android.text.InputFilter;
import android.text.Spanned;

final class PhoneDigitsFilter implements InputFilter {

    final BTRegistrationFirstStepView stepView;

    PhoneDigitsFilter(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.stepView = bTRegistrationFirstStepView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart,
            int dend) {
        // Returning null accepts the change unaltered, so the watcher's own formatting characters
        // get through.
        if (this.stepView.phoneTextWatcher.isFormatting()) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        while (start < end) {
            if (Character.isDigit(charSequence.charAt(start))) {
                stringBuilder.append(charSequence.charAt(start));
            }
            start += 1;
        }
        // E.g. pasting "+1 (20)" inserts "120"; a deletion has no source characters and returns
        // "".
        return stringBuilder.toString();
    }
}
