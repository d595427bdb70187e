/*
 * Title-bar badge that opens a centered popup with a radar entry and, in most regions, a flip
 * entry. The entries' keys come from LookAroundView's option ids, and MoreMenuItemListener matches
 * clicks against the same ids to launch the right screen.
 */
package com.zalsabex.android.lookaround;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.PopupMenu;

public final class MoreMenuAction
extends BadgeItem {
    final LookAroundView lookAroundView;

    MoreMenuAction(LookAroundView lookAroundView) {
        this.lookAroundView = lookAroundView;
    }

    @Override
    public final void doAction(View view) {
        PopupMenu popupMenu = new PopupMenu(this.lookAroundView.getContext());
        popupMenu.setMenuListener(new MoreMenuItemListener(this));
        // The radar entry is always added.
        popupMenu.addRadarItem(R.string.title_radar, R.drawable.radar_menu_icon, Integer.valueOf(LookAroundView.getRadarOptionId(this.lookAroundView)), false);
        MyInfoManager myInfoManager = MyInfoManager.getInstance();
        // The region comes from the account value, with "SG" passed as the second argument.
        String region = PhoneRegionHelper.getRegionFromCode(myInfoManager.getAccount2(), "SG");
        // The flip entry is left out when the region is MM or BD, so in those regions the menu
        // holds only radar.
        if (!"MM".equals(region) && !"BD".equals(region)) {
            popupMenu.addItemWithTitle(R.string.title_flip, R.drawable.flip_menu_icon, Integer.valueOf(LookAroundView.getFlipOptionId(this.lookAroundView)));
        }
        // The width is capped at 210 before the dropdown is built, then the menu is centered on
        // the tapped view.
        popupMenu.setMaxWidth(210);
        popupMenu.buildDropdownMenu();
        popupMenu.showCentered(view);
    }

    @Override
    public final int getDrawable() {
        return R.drawable.titlebar_ic_menu_a;
    }
}
