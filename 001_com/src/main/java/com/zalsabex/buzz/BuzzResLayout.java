package com.zalsabex.buzz;

import com.zalsabex.R;

/** Layouts of the buzz screens, taken from the app's R. */
public final class BuzzResLayout {

    public static final int bt_buzz_timeline_layout = R.layout.bt_buzz_timeline_layout;

    private BuzzResLayout() {
    }
}
