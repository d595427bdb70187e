package com.zalsabex.ui.view.chat.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellevel.discussion.S2C.NewDiscussionArrival;
import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.ActivityNavigator;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;

/**
 * Starts a new chat: the buddy picker (BTBuddyMSelectionActivity, several at once) opens at once.
 * One buddy picked: that buddy's chat replaces this screen. Several, or any picked from a
 * buddy's chat options ("userid", the buddy whose chat the screen was opened from, 0 for none,
 * who is then not offered): a discussion of them (with that buddy) is asked of the server, and
 * its chat replaces this screen once the server announces it ("discussion_new").
 */
public class BTChatCreateActivity extends BBBaseActionActivity {
    private static final String EXTRA_USER_ID = "userid";
    /** the request code ActivityNavigator.openBuddySelection starts the picker for */
    private static final int REQUEST_PICK_BUDDIES = 1041;

    private int userId;

    private final MainThreadListener discussionListener = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            NewDiscussionArrival arrival = (NewDiscussionArrival) event.data;
            // the discussion this user asked for lists the user first
            if (arrival.MemberInfo != null && !arrival.MemberInfo.Member.isEmpty()
                    && arrival.MemberInfo.Member.get(0).UserId.intValue() == MyInfoManager.getMyUserId()) {
                BTChatActivity.startDiscussion(BTChatCreateActivity.this, arrival.DiscussionId.longValue());
                finish();
            }
        }
    };

    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, Integer userId) {
        Intent intent = new Intent(context, BTChatCreateActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId == null ? 0 : userId.intValue());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        EventBus2.register("discussion_new", discussionListener, BusType.NETWORK_BUS);
        // A recreated activity already has the picker open above it.
        if (savedInstanceState == null) {
            ArrayList<Integer> excluded = new ArrayList<Integer>();
            if (userId > 0) {
                excluded.add(userId);
            }
            ActivityNavigator.openBuddySelection(this, R.string.popover_new_chat, excluded, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_BUDDIES) {
            return;
        }
        ArrayList<Integer> picked = resultCode == Activity.RESULT_OK && data != null
                ? data.getIntegerArrayListExtra("member_list") : null;
        if (picked == null || picked.isEmpty()) {
            finish();
            return;
        }
        if (userId > 0) {
            picked.add(0, Integer.valueOf(userId));
        }
        if (picked.size() == 1) {
            BTChatActivity.startChat(this, picked.get(0).intValue());
            finish();
            return;
        }
        DiscussionManager.getInstance().createDiscussion(picked);
    }

    @Override
    protected void onDestroy() {
        EventBus2.unregister("discussion_new", discussionListener, BusType.NETWORK_BUS);
        super.onDestroy();
    }
}
