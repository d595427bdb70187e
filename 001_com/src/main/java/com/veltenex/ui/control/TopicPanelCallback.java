package com.veltenex.ui.control;

/**
 * Told by BBTopicPanelView when its OK button confirms a changed topic text or icon index.
 */
public interface TopicPanelCallback {
    void onTopicChanged(String topic, int iconIndex);
}
