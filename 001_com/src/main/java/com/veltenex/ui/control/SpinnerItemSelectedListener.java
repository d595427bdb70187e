package com.veltenex.ui.control;

/**
 * Told by BBSpinnerControl which row the user picked.
 */
public interface SpinnerItemSelectedListener {

    void onItemSelected(int position);
}
