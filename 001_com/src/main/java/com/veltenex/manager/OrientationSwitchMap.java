package com.veltenex.manager;

import com.veltenex.manager.core.ImageOrientation;

final class OrientationSwitchMap
{

    /**
     * Maps an ImageOrientation ordinal to a case number from 1 to 5. A 0 means unmapped.
     */
    static final int maping[];

    static 
    {
        maping = new int[ImageOrientation.values().length];
        // Each entry is guarded separately, so a missing enum constant leaves its slot at 0
        // instead of failing class initialisation.
        try
        {
            maping[ImageOrientation.SQUARE.ordinal()] = 1;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            maping[ImageOrientation.LANDSCAPE.ordinal()] = 2;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            maping[ImageOrientation.PORTRAIT.ordinal()] = 3;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            maping[ImageOrientation.LONG_LANDSCAPE.ordinal()] = 4;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            maping[ImageOrientation.LONG_PORTRAIT.ordinal()] = 5;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
    }
}
