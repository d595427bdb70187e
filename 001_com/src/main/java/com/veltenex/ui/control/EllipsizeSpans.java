package com.veltenex.ui.control;

/**
 * Marker spans for BBTrimmedTextView: the range under ELLIPSIS_AT_START is shortened at its start,
 * the range under ELLIPSIS_AT_END at its end.
 */
public final class EllipsizeSpans {
    public static final Object ELLIPSIS_AT_START = new Object();
    public static final Object ELLIPSIS_AT_END = new Object();

    private EllipsizeSpans() {
    }
}
