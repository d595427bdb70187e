package com.zalsabex.club.ui.lookaround;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsabex.club.ui.lookaround.tab.BTClubNearbyTabView;

/**
 * Club look-around: clubs near the user. mShowLoading holds, per tab, whether its loading
 * indicator is up (index 1 is the nearby tab); the first commit has only the nearby tab, so it is
 * the one shown.
 */
public class BTClubLookAroundTabView extends FrameLayout {

    public static boolean[] mShowLoading = new boolean[2];

    private final BTClubNearbyTabView nearbyTab;

    public BTClubLookAroundTabView(Context context) {
        super(context);
        nearbyTab = new BTClubNearbyTabView(context);
        addView(nearbyTab, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nearbyTab.onTabShow();
    }

    public void onDestroy() {
        nearbyTab.onTabHide();
    }
}
