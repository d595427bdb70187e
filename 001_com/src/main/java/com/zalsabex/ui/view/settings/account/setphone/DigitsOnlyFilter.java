/*
 * Input filter for the phone field that keeps only the digits of each inserted span; for example,
 * "+1 (555)" becomes "1555".
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.text.InputFilter;
import android.text.Spanned;

final class DigitsOnlyFilter implements InputFilter {
    final BTSetPhoneNumberView owner;

    DigitsOnlyFilter(BTSetPhoneNumberView owner) {
        this.owner = owner;
    }

    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result;
        // While the formatting watcher rewrites the text, returning null accepts its change
        // unaltered, so the separators it inserts get past the filter.
        if (owner.countryWatcher.isFormatting()) {
            result = null;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            int index = start;
            while (index < end) {
                if (Character.isDigit(source.charAt(index))) {
                    stringBuilder.append(source.charAt(index));
                }
                index++;
            }
            result = stringBuilder.toString();
        }
        return result;
    }
}
