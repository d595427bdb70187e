/*
 * Base for handlers of club system events. process saves the event as a DBSystemEvent keyed by its
 * message id and requests the first listed user's profile if the cached copy is outdated. It then
 * refreshes activity screens and the badge, and finally shows a notification. Subclasses may
 * override requestUserInfo and showNotification, while process fixes the order so the event is
 * stored before the notification is built from it.
 */
package com.zalsabex.club.logic.processor;

import android.app.Activity;

import bee.club.cmd.ClubSysEvent;
import bee.club.cmd.NotificationMessage;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.util.ClubNotification;
import com.zalsabex.club.util.DataMapper;
import com.veltenex.callback.BTResult;
import com.veltenex.callback.IBTCallback;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.proto.ProtoCodec;

import java.io.IOException;

public abstract class SystemEventProcessor
{

    public void process(ClubSysEvent e)
    {
        DBSystemEvent ev = new DBSystemEvent(e.MsgId);

        DataMapper.map(e, ev);
        DatabaseManager.getInstance().getClubSysEventDao().save(ev);

        requestUserInfo(e);

        // Posted after the save, so a refreshed activity list includes the new event.
        EventBus.getInstance().post("ACTIVITY_REFRESH", new BaseEvent());

        ClubNotification.showBadge(e.HasNoti);
        EventBus2.post("BADGE_CHANGE", new BusEvent(), BusType.UI_BUS);

        showNotification(e, ev);
    }

    protected void requestUserInfo(ClubSysEvent e)
    {
        if (e.UserIds != null)
        {
            // Only the first user id is checked, and getMember's result is dereferenced, so it
            // must return an object even for an unknown user.
            if (!ClubMemberManager.getInstance().getMember(e.UserIds.get(0)).isValidVersion())
            {
                // The callback ignores the result, so nothing here waits on or reacts to the
                // fetch.
                ClubMemberManager.getInstance().fetchUser(e.UserIds.get(0), new IBTCallback() {

                    @Override
                    public void handle(BTResult result, Object data)
                    {
                    }
                });
            }
        }
    }

    protected void showNotification(ClubSysEvent e, DBSystemEvent ev)
    {
        // When HasNoti is set, a notification is shown unless the current activity is the club
        // home screen with tab 1 selected; with no current activity it is still shown.
        if (e.HasNoti)
        {
            if(LogoutPopupManager.getInstance().getCurrentActivity() != null)
            {
                Activity currentActivity = LogoutPopupManager.getInstance().getCurrentActivity();
                if(currentActivity instanceof BTClubHomeActivity)
                {
                    // no notification while the chat tab is showing
                    if(((BTClubHomeActivity)currentActivity).getCurrentTab() != 1)
                    {
                        try
                        {
                            // The notification body is decoded from the raw Noti bytes; a decode
                            // failure is printed and the notification is skipped, while the saved
                            // event stays in place.
                            ClubNotification.showNotification(BTClubEvent.newEvent(ev), ProtoCodec.parser.parseFrom(e.Noti.toByteArray(), NotificationMessage.class));
                        }
                        catch (IOException e1)
                        {
                            e1.printStackTrace();
                        }
                    }
                }
                else
                {
                    try
                    {
                        ClubNotification.showNotification(BTClubEvent.newEvent(ev), ProtoCodec.parser.parseFrom(e.Noti.toByteArray(),
                                NotificationMessage.class));
                    }
                    catch (IOException e1)
                    {
                        e1.printStackTrace();
                    }
                }
            }
            else
            {
                try
                {
                    ClubNotification.showNotification(BTClubEvent.newEvent(ev), ProtoCodec.parser.parseFrom(e.Noti.toByteArray(),
                            NotificationMessage.class));
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            }
        }
    }
}
