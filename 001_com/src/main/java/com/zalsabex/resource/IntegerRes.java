package com.zalsabex.resource;

import com.zalsabex.R;

/**
 * The integer resources this package names, each the id the app's resource table gives it.
 */
public final class IntegerRes {
    public static final int default_circle_indicator_orientation = R.integer.default_circle_indicator_orientation;
}
