package com.zalsabex.buzz;

import com.zalsabex.R;

/** View ids of the buzz screens, taken from the app's R. */
public final class BuzzResId {

    public static final int buzz_list = R.id.buzz_list;

    private BuzzResId() {
    }
}
