package com.ixtefen.android.talktalk.plugin;

import com.zalsabex.R;

/**
 * The styleable resources this package names, each the id the app's resource table gives it.
 */
public final class StyleableRes {
    public static final int[] TextOutline = R.styleable.TextOutline;
    public static final int TextOutline_contentColor = R.styleable.TextOutline_contentColor;
    public static final int TextOutline_outlineColor = R.styleable.TextOutline_outlineColor;
    public static final int TextOutline_outlinePadding = R.styleable.TextOutline_outlinePadding;
}
