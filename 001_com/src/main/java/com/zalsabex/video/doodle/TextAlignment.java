/*
 * Enum of three text alignments: CENTER, LEFT and RIGHT.
 */
package com.zalsabex.video.doodle;

public enum TextAlignment {
    CENTER,
    LEFT,
    RIGHT
}
