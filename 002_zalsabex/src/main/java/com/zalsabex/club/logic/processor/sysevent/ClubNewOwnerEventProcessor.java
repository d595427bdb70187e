/*
 * Handles a change of club owner when the first user id in the event is the current user. That
 * user becomes type 2 in the local member table and the operator becomes type 0. The club limit
 * and club info are then requested again. Notifications follow the same user check, so only the
 * new owner is told, and not while the club home screen is on tab 1.
 */
package com.zalsabex.club.logic.processor.sysevent;

import android.app.Activity;

import bee.club.cmd.ClubSysEvent;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.util.ClubNotification;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.manager.UserAccount;

public class ClubNewOwnerEventProcessor extends SystemEventProcessor {

    @Override
    public void process(ClubSysEvent event) {
        super.process(event);

        // Only the first user id counts; get(0) unboxes the Integer, so the comparison is by
        // value.
        if (event.UserIds != null && event.UserIds.get(0) == UserAccount.getInstance().getUserId()) {
            ClubMemberDao memberDao = DatabaseManager.getInstance().getClubMemberDao();
            DBClubMember member = memberDao.get(event.ClubId, UserAccount.getInstance().getUserId());
            member.setType(2);
            memberDao.save(member);

            // The operator who handed over ownership drops to type 0 after the current user is
            // raised.
            DBClubMember otherMember = memberDao.get(event.ClubId, event.OpId);
            otherMember.setType(0);
            memberDao.save(otherMember);

            new ClubLimitRequest().start();
            new ClubGetInfoRequest(event.ClubId).start();
        }
    }

    @Override
    protected void showNotification(ClubSysEvent event, DBSystemEvent systemEvent) {
        if (event.UserIds != null && event.UserIds.get(0) == UserAccount.getInstance().getUserId()) {
            if (LogoutPopupManager.getInstance().getCurrentActivity() != null) {
                Activity activity = LogoutPopupManager.getInstance().getCurrentActivity();
                // no notification while the club home screen shows tab 1
                if (activity instanceof BTClubHomeActivity
                        && ((BTClubHomeActivity) activity).getCurrentTab() == 1) {
                    return;
                }
            }

            // The base showNotification is never called here, so users other than the new owner
            // get nothing.
            ClubNotification.showNotification(BTClubEvent.newEvent(systemEvent), null);
        }
    }
}
