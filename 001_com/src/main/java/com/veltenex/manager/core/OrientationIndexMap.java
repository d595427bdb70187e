/*
 * Maps each PhotoShape ordinal to a case number from 1 to 5 in declaration order, so code can
 * switch on an int; an entry left at 0 matches no case.
 */
package com.veltenex.manager.core;

final class OrientationIndexMap {
    static final int[] $SwitchMap$com$veltenex$manager$core$PhotoShape;

    static {
        // Each assignment sits in its own try, so a constant missing from PhotoShape at run time
        // (NoSuchFieldError) skips only that entry and the others are still filled.
        int[] iArr = new int[PhotoShape.values().length];
        $SwitchMap$com$veltenex$manager$core$PhotoShape = iArr;
        try {
            iArr[PhotoShape.SQUARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr = $SwitchMap$com$veltenex$manager$core$PhotoShape;
            iArr[PhotoShape.LANDSCAPE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr = $SwitchMap$com$veltenex$manager$core$PhotoShape;
            iArr[PhotoShape.PORTRAIT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr = $SwitchMap$com$veltenex$manager$core$PhotoShape;
            iArr[PhotoShape.LONG_LANDSCAPE.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr = $SwitchMap$com$veltenex$manager$core$PhotoShape;
            iArr[PhotoShape.LONG_PORTRAIT.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
    }
}
