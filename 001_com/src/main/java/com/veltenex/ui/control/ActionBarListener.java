package com.veltenex.ui.control;

/**
 * Told by BBSearchView when it enters (mode 1) or leaves (mode 0) search mode.
 */
public interface ActionBarListener {
    void onSearchModeChange(int switchMode);
}
