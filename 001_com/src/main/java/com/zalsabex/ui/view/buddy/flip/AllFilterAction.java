package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.lookaround.LookAroundFilterDialog;
import com.veltenex.ui.control.BadgeItem;

/**
 * Title bar item shown while the flip filter takes both genders; a tap opens the filter.
 */
final class AllFilterAction extends BadgeItem
{
    final BTBuddyFlipView flipView;
    private LookAroundFilterDialog lookAroundView = null;

    AllFilterAction(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.titlebar_ic_sex_a;
    }

    @Override
    public final void doAction(View view)
    {
        flipView.showLookAroundFilter(lookAroundView, view);
    }
}
