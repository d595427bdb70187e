/*
 * Enum with three constants: BG, BG_HALF and FONT.
 */
package com.zalsabex.video.doodle;

public enum ColorTarget {
    BG,
    BG_HALF,
    FONT
}
