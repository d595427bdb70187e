package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.FlipManager;
import com.zalsabex.ui.view.lookaround.FilterListener;

/**
 * Applies the look-around filter dialog's choice to the flip queue: gender codes 257 (males),
 * 258 (females), 259 (all) and the age range.
 */
final class LookAroundListener implements FilterListener
{
    final BTBuddyFlipView flipView;

    LookAroundListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    /** 257 gives FlipManager's gender 0, 258 gives 1, any other code 2. */
    static int toFlipGender(int code)
    {
        return code == 257 ? 0 : (code == 258 ? 1 : 2);
    }

    @Override
    public final void onFilterChanged(int gender, int minAge, int maxAge)
    {
        flipView.lookAroundGender = gender;
        flipView.lookAroundMinAge = minAge;
        flipView.lookAroundMaxDistance = maxAge;
        FlipManager.getInstance().setPreferences(toFlipGender(gender), minAge, maxAge);
        flipView.updateFilterMenu();
        // A changed filter empties the queue, so the card reloads.
        flipView.refreshCard(false);
    }
}
