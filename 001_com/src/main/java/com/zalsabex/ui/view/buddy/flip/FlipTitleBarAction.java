/*
 * Title bar badge item showing the titlebar_ic_m_a drawable. Tapping it asks the BTBuddyFlipView
 * to show its look-around filter, passing lookAroundView and the tapped view.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.lookaround.LookAroundFilterDialog;
import com.veltenex.ui.control.BadgeItem;

final class FlipTitleBarAction extends BadgeItem
{
    final BTBuddyFlipView flipView;
    private LookAroundFilterDialog lookAroundView = null;

    FlipTitleBarAction(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.titlebar_ic_m_a;
    }

    @Override
    public final void doAction(View view)
    {
        flipView.showLookAroundFilter(lookAroundView, view);
    }
}
