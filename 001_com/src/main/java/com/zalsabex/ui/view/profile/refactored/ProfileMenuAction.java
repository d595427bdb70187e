/*
 * Title-bar menu button for the profile screen. Each tap builds a new ProfileOptionsMenu wired to
 * profileView.profileMenuListener and fills it according to profileView.profileState. The third
 * argument of addItemWithTitle is the click code, and ProfileMenuClickListener's switch uses the
 * same numbers: 1 blacklist removal, 2 ban, 3 delete, 5 alias editor, 6 report, 7 unfollow, 8
 * history.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class ProfileMenuAction extends BadgeItem {
    final BBUserProfileView profileView;

    ProfileMenuAction(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.titlebar_ic_menu_a;
    }

    @Override
    public final void doAction(View v) {
        ProfileOptionsMenu menu = new ProfileOptionsMenu(profileView.getContext(), profileView.profileMenuListener);
        // States with their own list build a dropdown and show it centred on the tapped view. The
        // pending-request, shake and plain non-buddy states, and any unlisted state, use
        // buildOptions instead, passing whether this is the user's own profile.
        switch (profileView.profileState) {
            case BUDDY_USER:
                menu.addItemWithTitle(R.string.bt_alias_edit, -999, 5);
                menu.addItemWithTitle(R.string.bt_report, -999, 6);
                menu.addItemWithTitle(R.string.label_black_list_add, -999, 2);
                menu.addItemWithTitle(R.string.label_delete, -999, 3);
                menu.buildDropdownMenu();
                menu.showCentered(v);
                break;
            case BUDDY_PENDING_REQUEST_SENT:
            case BUDDY_PENDING_REQUEST_RECEIVED:
            case NON_BUDDY_SHAKE:
            case NON_BUDDY_USER:
                menu.buildOptions(v, profileView.isOwnProfile());
                break;
            case NON_BUDDY_FLIP:
                menu.addItemWithTitle(R.string.bt_report, -999, 6);
                menu.addItemWithTitle(R.string.label_cancel, -999, 9);
                menu.buildDropdownMenu();
                menu.showCentered(v);
                break;
            case BLACKLISTED:
                menu.addItemWithTitle(R.string.label_black_list_remove, -999, 1);
                menu.buildDropdownMenu();
                menu.showCentered(v);
                break;
            case PUBLIC_ACCOUNT_FOLLOWED:
                menu.addItemWithTitle(R.string.label_view_history, -999, 8);
                menu.addItemWithTitle(R.string.label_unfollow, -999, 7);
                menu.buildDropdownMenu();
                menu.showCentered(v);
                break;
            default:
                menu.buildOptions(v, profileView.isOwnProfile());
        }
    }
}
