/*
 * Title-bar badge whose action opens the look-around filter menu anchored at the tapped view. It
 * shows the titlebar_ic_f_a icon.
 */
package com.zalsabex.android.lookaround;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

public final class FemaleFilterAction
extends BadgeItem {
    final LookAroundView lookAroundView;

    FemaleFilterAction(LookAroundView lookAroundView) {
        this.lookAroundView = lookAroundView;
    }

    @Override
    public final void doAction(View view) {
        // The static helper on LookAroundView builds and shows the menu for the given anchor.
        LookAroundView.showFilterMenu(this.lookAroundView, view);
    }

    @Override
    public final int getDrawable() {
        return R.drawable.titlebar_ic_f_a;
    }
}
