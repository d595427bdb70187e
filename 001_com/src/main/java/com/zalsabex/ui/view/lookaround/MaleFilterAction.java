/*
 * Title-bar badge with the male filter icon. Tapping it hands its dialog field and the tapped
 * anchor view to the look-around view's showFilterDialog.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class MaleFilterAction extends BadgeItem {
    final BTLookAroundView view;
    private LookAroundFilterDialog dialog = null;

    MaleFilterAction(BTLookAroundView v) {
        view = v;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.titlebar_ic_m_a;
    }

    @Override
    public final void doAction(View menuAnchor) {
        view.showFilterDialog(dialog, menuAnchor);
    }
}
