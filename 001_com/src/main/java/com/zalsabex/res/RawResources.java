package com.zalsabex.res;

import com.zalsabex.R;

/**
 * The raw resources this package names, each the id the app's resource table gives it.
 */
public final class RawResources {
    public static final int packages_v3 = R.raw.packages_v3;
}
