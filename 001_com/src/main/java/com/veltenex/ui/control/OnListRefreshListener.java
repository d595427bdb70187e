package com.veltenex.ui.control;

/**
 * Single-method callback for a list refresh request, taking no arguments.
 */
public interface OnListRefreshListener {
    public void onRefresh();
}
