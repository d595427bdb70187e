/*
 * Handles approval of a join request when the first user id in the event is the current user. The
 * stored join request for the club is removed locally and the club limit is fetched again. Only
 * that user gets a notification, and none while the club home screen shows tab 1.
 */
package com.zalsabex.club.logic.processor.sysevent;

import android.app.Activity;

import bee.club.cmd.ClubSysEvent;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.util.ClubNotification;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.manager.UserAccount;

public class JoinApprovedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent event) {
        super.process(event);
        // UserIds is read without a null check, so the event must carry at least one user id.
        if (event.UserIds.get(0) == UserAccount.getInstance().getUserId()) {
            LocalClubStorage.getInstance().removeClubJoinRequest(event.ClubId);
            new ClubLimitRequest().start();
        }
    }

    @Override
    protected void showNotification(ClubSysEvent event, DBSystemEvent systemEvent) {
        if (event.UserIds.get(0) == UserAccount.getInstance().getUserId()) {
            if (LogoutPopupManager.getInstance().getCurrentActivity() != null) {
                Activity activity = LogoutPopupManager.getInstance().getCurrentActivity();
                // no notification while the club home screen shows tab 1
                if (activity instanceof BTClubHomeActivity
                        && ((BTClubHomeActivity) activity).getCurrentTab() == 1) {
                    return;
                }
            }

            // Other users never reach the base notification, since super.showNotification is not
            // called.
            ClubNotification.showNotification(BTClubEvent.newEvent(systemEvent), null);
        }
    }
}
