/*
 * Lookup table from PhotoShape ordinals to small case numbers, filled once when the class loads.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.PhotoShape;

final class OrientationSwitchMap
{

    /**
     * Maps an PhotoShape ordinal to a case number from 1 to 5. A 0 means unmapped.
     */
    static final int maping[];

    static 
    {
        // Sized to the enum's value count, so any PhotoShape ordinal is a valid index.
        maping = new int[PhotoShape.values().length];
        try
        {
            // Each entry has its own catch, so a missing constant leaves its slot 0 instead of
            // failing class loading.
            maping[PhotoShape.SQUARE.ordinal()] = 1;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            maping[PhotoShape.LANDSCAPE.ordinal()] = 2;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            maping[PhotoShape.PORTRAIT.ordinal()] = 3;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            maping[PhotoShape.LONG_LANDSCAPE.ordinal()] = 4;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            maping[PhotoShape.LONG_PORTRAIT.ordinal()] = 5;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
    }
}
