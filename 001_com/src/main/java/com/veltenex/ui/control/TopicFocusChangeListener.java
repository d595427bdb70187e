package com.veltenex.ui.control;

import android.view.View;

/**
 * Closes the topic panel's editing when the panel loses focus.
 */
final class TopicFocusChangeListener implements View.OnFocusChangeListener {
    final BBTopicPanelView panel;

    TopicFocusChangeListener(BBTopicPanelView panel) {
        this.panel = panel;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && panel.isEditing()) {
            panel.toggleEditMode();
        }
    }
}
