package com.veltenex.helper;

import com.veltenex.chatcodec.DensityUtil;

/**
 * Shared layout spacings in pixels for the current display.
 */
public final class DimenHelper {

    /** Margin at each side of a screen's content (10dp). */
    public static int sideMargin = DensityUtil.dpToPx(10);

    /** Space below each row of a wrapped row layout (8dp). */
    public static int rowSpacing = DensityUtil.dpToPx(8);

    private DimenHelper() {
    }
}
