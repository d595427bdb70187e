package com.zalsabex.resource;

import com.zalsabex.R;

/**
 * The raw resources this package names, each the id the app's resource table gives it.
 */
public final class RawRes {
    public static final int message_inside = R.raw.message_inside;
    public static final int message_outside = R.raw.message_outside;
}
