package com.zalsabex.resource;

import com.zalsabex.R;

/**
 * The dimension resources this package names, each the id the app's resource table gives it.
 */
public final class DimenRes {
    public static final int default_circle_indicator_radius = R.dimen.default_circle_indicator_radius;
    public static final int default_circle_indicator_stroke_width = R.dimen.default_circle_indicator_stroke_width;
    public static final int load_thumb_in_chat_height = R.dimen.load_thumb_in_chat_height;
    public static final int load_thumb_in_chat_width = R.dimen.load_thumb_in_chat_width;
}
