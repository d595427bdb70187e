package com.zalsabex.ui.view.chat.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Starts a new chat: the buddy picker (BTBuddySelectActivity) opens at once, and the chat with the
 * picked buddy replaces this screen. "userid" is the buddy whose chat the screen was opened from
 * (0 for none); picking that same buddy returns to the chat already open.
 */
public class BTChatCreateActivity extends BBBaseActionActivity {
    private static final String EXTRA_USER_ID = "userid";
    private static final int REQUEST_PICK_BUDDY = BTBuddySelectActivity.REQUEST_CODE;

    private int userId;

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
        // A recreated activity already has the picker open above it.
        if (savedInstanceState == null) {
            BTBuddySelectActivity.start(this, ResourceUtil.getString(R.string.popover_new_chat), REQUEST_PICK_BUDDY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_BUDDY) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            int picked = data.getIntExtra(BTBuddySelectActivity.RESULT_USER_ID, -1);
            if (picked > 0 && picked != userId) {
                BTChatActivity.startChat(this, picked);
            }
        }
        finish();
    }
}
