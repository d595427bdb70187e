package com.veltenex.ui.control;

/**
 * Told when a control is tapped, without the view (BBTopicPanelView's read-only topic in vote
 * mode).
 */
public interface ControlClickListener {
    void onClick();
}
