package com.ixtefen.android.talktalk.plugin;

import com.zalsabex.R;

/**
 * The style resources this package names, each the id the app's resource table gives it.
 */
public final class StyleRes {
    public static final int TextLabel_djstreamsong = R.style.TextLabel_djstreamsong;
    public static final int TextLabel_djstreamsongplaying = R.style.TextLabel_djstreamsongplaying;
    public static final int TextLabel_normalbannerreceiver = R.style.TextLabel_normalbannerreceiver;
    public static final int TextLabel_normalbannersender = R.style.TextLabel_normalbannersender;
    public static final int TextLabel_specialbannerreceiver = R.style.TextLabel_specialbannerreceiver;
    public static final int TextLabel_specialbannersender = R.style.TextLabel_specialbannersender;
    public static final int UserPopupAnimation = R.style.UserPopupAnimation;
}
