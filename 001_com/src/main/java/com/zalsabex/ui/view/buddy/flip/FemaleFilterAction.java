package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.lookaround.LookAroundFilterDialog;
import com.veltenex.ui.control.BadgeItem;

/**
 * Title bar item shown while the flip filter is set to females; a tap opens the filter.
 */
final class FemaleFilterAction extends BadgeItem
{
    final BTBuddyFlipView flipView;
    private LookAroundFilterDialog lookAroundView = null;

    FemaleFilterAction(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.titlebar_ic_f_a;
    }

    @Override
    public final void doAction(View view)
    {
        flipView.showLookAroundFilter(lookAroundView, view);
    }
}
