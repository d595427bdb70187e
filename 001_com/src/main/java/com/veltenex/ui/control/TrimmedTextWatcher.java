package com.veltenex.ui.control;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forgets the view's untrimmed text whenever its text changes, so a newly set text is measured and
 * trimmed from itself. The view's own trimming stores the untrimmed text again right after.
 */
final class TrimmedTextWatcher implements TextWatcher {
    final BBTrimmedTextView view;

    TrimmedTextWatcher(BBTrimmedTextView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        view.ellipsizedText = null;
    }
}
