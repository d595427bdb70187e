/*
 * Dispatches profile menu choices by the Integer code attached to each item. Codes with no case,
 * such as 4 or 9, do nothing.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.R;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.OnMenuItemClickListener;

import java.util.Locale;

final class ProfileMenuClickListener implements OnMenuItemClickListener {
    final BBUserProfileView profileView;

    ProfileMenuClickListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void onMenuItemClick(Object obj) {
        switch ((Integer) obj) {
            case 1:
                profileView.removeFromBlacklist();
                break;
            case 2:
                profileView.showBanDialog();
                break;
            case 3:
                profileView.showDeleteBuddyDialog();
                break;
            case 5:
                profileView.profileLoader.showEditor();
                break;
            case 6:
                profileView.showReportMenu();
                break;
            case 7:
                // Unfollow clears the unread count keyed "pa." plus the user id, for example
                // "pa.1234". It then sends the remove-service request, shows a wait overlay and
                // schedules a refresh after 10000; PublicAccountUnfollowListener cancels that
                // refresh when the matching event arrives.
                UnreadCountManager.getInstance().clearCount("pa." + profileView.userId);
                AuthRequests.getInstance();
                AuthRequests.removeService(profileView.userId, null);
                profileView._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
                profileView.scheduleRefresh(10000);
                break;
            case 8:
                // Locale.US keeps both ids in ASCII digits; this profile's id fills serviceid and
                // the signed-in account's id fills userid.
                String format = String.format(Locale.US, "http://public.broadcast.example/broadcast/history/view?serviceid=%d&userid=%d", new Object[]{profileView.userId, MyInfoManager.getInstance().getUserId2()});
                BTWebViewActivity.open(profileView.getActivity(), format, profileView.userInfo.getDisplayName(), profileView.userInfo.getUserId(), true);
        }

    }
}
