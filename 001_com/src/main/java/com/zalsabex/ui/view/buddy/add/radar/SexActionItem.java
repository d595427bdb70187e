/*
 * Title bar badge item showing the titlebar_ic_sex_a drawable; a tap goes to the radar view's
 * onActionClick, the same handler MaleActionItem uses.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class SexActionItem extends BadgeItem {
    final BTBuddyRadarView radarView;
    SexActionItem(BTBuddyRadarView radarview){
        super();
        radarView = radarview;
    }
    @Override
    public final int getDrawable() {
        return R.drawable.titlebar_ic_sex_a;
    }

    @Override
    public final void doAction(View view) {
        radarView.onActionClick(view);
    }
}
