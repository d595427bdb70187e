package com.veltenex.ui.control;

/**
 * Told the selected range of a RangeSeekBar when a thumb moves.
 */
public interface OnRangeChangedListener {

    void onRangeChanged(double selectedMin, double selectedMax);
}
