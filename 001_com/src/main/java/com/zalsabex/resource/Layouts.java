package com.zalsabex.resource;

import com.zalsabex.R;

/**
 * The layout resources the passcode and profile-image views inflate, each the id the app's
 * resource table gives it.
 */
public final class Layouts {
    public static final int bt_passcode_btn = R.layout.bt_passcode_btn;
    public static final int bt_passcode_image_btn = R.layout.bt_passcode_image_btn;
    public static final int bt_passcode_layout = R.layout.bt_passcode_layout;
    public static final int bt_profile_image_loading_view = R.layout.bt_profile_image_loading_view;
}
