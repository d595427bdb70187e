package com.zalsabex.resource;

import com.zalsabex.R;

/**
 * The attribute resources this package names, each the id the app's resource table gives it.
 */
public final class AttrRes {
    public static final int vpiCirclePageIndicatorStyle = R.attr.vpiCirclePageIndicatorStyle;
}
