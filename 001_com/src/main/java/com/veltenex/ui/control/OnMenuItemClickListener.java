package com.veltenex.ui.control;

/**
 * Receives the tag of the popup menu row that was clicked.
 */
public interface OnMenuItemClickListener {

    public void onMenuItemClick(Object obj);
}
