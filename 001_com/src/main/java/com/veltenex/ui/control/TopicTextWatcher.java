package com.veltenex.ui.control;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the topic panel's clear button while the edit text is open and holds text.
 */
final class TopicTextWatcher implements TextWatcher {
    final BBTopicPanelView panel;

    TopicTextWatcher(BBTopicPanelView panel) {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (panel.isEditing()) {
            panel.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
