package com.zalsabex.club.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.data.RequestResultEvent;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts the settings of one club (BTClubSettingView), the club in the "club_id" extra. The view
 * hears the club's answers on the network bus as results with their request id; the club
 * processors post them on the EventBus (the id as the reply's bytes), so while it is open each is
 * handed on as such a result.
 */
public class BTClubSettingActivity extends BBBaseActionActivity {

    private static final String[] EVENTS = { "MEMBER_QUIT", "CLUB_MEMBER_UPDATE", "CLUB_SETTINGS_SAVED",
            "CLUB_INFO_UPDATE", "MEMBER_OPT_UPDATE", "CLUB_DELETED" };

    private final EventHandler[] forwarders = new EventHandler[EVENTS.length];

    public static void start(Context context, int clubId) {
        Intent intent = new Intent(context, BTClubSettingActivity.class);
        intent.putExtra("club_id", clubId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        int clubId = getIntent().getIntExtra("club_id", -1);
        if (clubId == -1) {
            finish();
            return;
        }
        for (int i = 0; i < EVENTS.length; i++) {
            final String event = EVENTS[i];
            forwarders[i] = new EventHandler() {
                @Override
                public void onEvent(BaseEvent posted) {
                    CommandResult result = posted instanceof RequestResultEvent
                            ? new CommandResult(((RequestResultEvent) posted).requestId, ((RequestResultEvent) posted).errorCode)
                            : posted instanceof RequestEvent
                            ? new CommandResult(((RequestEvent) posted).requestId, ((RequestEvent) posted).errorCode)
                            : new CommandResult((com.veltenex.data.RequestId) null, 0);
                    EventBus2.post(event, result, BusType.NETWORK_BUS);
                }
            };
            EventBus.getInstance().register(event, forwarders[i]);
        }
        setContentView(new BTClubSettingView(this, clubId));
    }

    @Override
    protected void onDestroy() {
        for (int i = 0; i < EVENTS.length; i++) {
            if (forwarders[i] != null) {
                EventBus.getInstance().unregister(EVENTS[i], forwarders[i]);
            }
        }
        super.onDestroy();
    }
}
