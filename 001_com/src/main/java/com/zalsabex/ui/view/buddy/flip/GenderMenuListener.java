package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.FlipManager;
import com.veltenex.ui.control.OnMenuItemClickListener;

/**
 * The gender menu of the flip screen: 257 males, 258 females, 259 all. The age range is kept.
 */
final class GenderMenuListener implements OnMenuItemClickListener
{
    final BTBuddyFlipView flipView;

    GenderMenuListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void onMenuItemClick(Object data)
    {
        int code = (Integer) data;
        FlipManager flipManager = FlipManager.getInstance();
        flipManager.setPreferences(LookAroundListener.toFlipGender(code), flipManager.getAgeMin(), flipManager.getAgeMax());
        flipView.updateFilterMenu();
        // A changed filter empties the queue, so the card reloads.
        flipView.refreshCard(false);
    }
}
