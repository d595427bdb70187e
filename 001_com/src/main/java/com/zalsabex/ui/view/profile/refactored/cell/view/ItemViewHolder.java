package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The child views of BBProfileBuzzItemView (layout bb_profile_buzz_item_view), looked up once in
 * onCreate.
 */
final class ItemViewHolder {
    TextView label;
    TextView content;
    TextView time;
    TextView title;
    LinearLayout imageContainer;
}
