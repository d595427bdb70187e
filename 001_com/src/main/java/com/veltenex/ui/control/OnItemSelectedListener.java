package com.veltenex.ui.control;

/**
 * Told which row of a ListPopupControl was picked.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
