package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.widget.ImageView;

import com.zalsabex.resource.ColorRes;
import com.veltenex.log.ResourceUtil;

/**
 * One package's tab in the sticker menu (its index among the packages): its icon, on the panel's
 * colour while it is the one shown.
 */
final class BTStickerMenuTab extends ImageView {
    final int index;

    BTStickerMenuTab(Context context, int index) {
        super(context);
        this.index = index;
    }

    void setActive(boolean active) {
        setBackgroundColor(active ? ResourceUtil.getColor(ColorRes.zalsabex_sticker_panel_bg) : 0);
    }
}
