/*
 * Plain holder for one profile cell's four text views and container. Nothing here fills the
 * fields, so callers set them before use.
 */
package com.zalsabex.ui.view.settings.profile;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ProfileCellViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView hintView;
    TextView valueView;
    LinearLayout container;

    private ProfileCellViewHolder() {
    }

    ProfileCellViewHolder(byte unused) {
        this();
    }
}
