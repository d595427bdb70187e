package com.zalsabex.ui.view.settings.profile;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The widgets of the latest-buzz row: title, text, time, subtitle and the thumbnail strip.
 */
final class BuzzViewHolder {
    TextView titleView;
    TextView valueView;
    TextView hintView;
    TextView subtitleView;
    LinearLayout container;

    BuzzViewHolder(byte unused) {
    }
}
