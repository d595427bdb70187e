/*
 * Gift display levels, each mapped to an int through getValue; LevelItem compares plain levels by
 * these numbers and handles COMBO separately.
 */
package com.ixtefen.android.talktalk.plugin.data;

public enum Level {

    LEVEL0(0), LEVEL1(1), LEVEL2(2), LEVEL3(3), LEVEL4(4), COMBO(5);

    private final int levelValue;

    Level(final int levelValue) {
        this.levelValue = levelValue;
    }

    public final int getValue() {
        return levelValue;
    }

}
