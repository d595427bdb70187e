package com.veltenex.ui.control;

/**
 * A listener a view keeps for its controls (the flash adjust view's); its callers call no member.
 */
public interface ControlListener {
}
