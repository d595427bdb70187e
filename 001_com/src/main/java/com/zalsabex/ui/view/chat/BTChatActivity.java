package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.log.Logger;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.ui.base.ResultCallback;
import com.zalsabex.ui.view.chat.buddy.BTBuddyChatView;
import com.zalsabex.ui.view.chat.discussion.BTDiscussionChatView;

/**
 * Hosts a chat screen. The extras are those of ChatManager's chat bundles: the chat id as a long
 * under "userid" and "chat_type", 1 for a buddy, 2 for a discussion (group), 3 for a public
 * account. Discussions get BTDiscussionChatView, the others BTBuddyChatView. Notifications reach
 * this activity through its ActivityRouter tag "CHAT" with SINGLE_TOP, so a new intent for another
 * chat replaces the shown one.
 */
public class BTChatActivity extends BBBaseActionActivity {

    BTChatView chatView;
    private ResultCallback imagePickCallback = new ChatImagePickCallback(this);
    private long chatId;
    private int chatType;

    public static void startChat(Context context, long userId) {
        launch(context, ChatManager.createChatBundle(userId));
    }

    public static void openChat(Context context, int userId) {
        startChat(context, userId);
    }

    public static void showChat(Context context, int userId) {
        startChat(context, userId);
    }

    public static void startPublicAccountChat(Context context, int userId) {
        Bundle extra = new Bundle();
        extra.putLong("userid", userId);
        extra.putInt("chat_type", 3);
        launch(context, extra);
    }

    public static void startDiscussion(Context context, long discussionId) {
        launch(context, ChatManager.createGroupBundle(discussionId));
    }

    public static void startGroupChat(Context context, long discussionId) {
        startDiscussion(context, discussionId);
    }

    public static void openGroupChat(Context context, long discussionId) {
        startDiscussion(context, discussionId);
    }

    private static void launch(Context context, Bundle extra) {
        Intent intent = new Intent(context, BTChatActivity.class);
        intent.putExtras(extra);
        // Started from a non-activity context (a service or the application), Android needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Bundle extra = getIntent().getExtras();
        if (extra == null || !extra.containsKey("userid")) {
            extra = savedInstanceState;
        }
        if (extra == null || !extra.containsKey("userid")) {
            Logger.log("no chat id found in bundle");
            finish();
            return;
        }
        showChatView(extra);
    }

    private void showChatView(Bundle extra) {
        chatId = extra.getLong("userid");
        chatType = extra.getInt("chat_type", 1);
        if (chatView != null) {
            chatView.onHideView();
            chatView.onDestroy();
        }
        if (chatType == 2) {
            chatView = new BTDiscussionChatView(this, chatId);
        } else {
            chatView = new BTBuddyChatView(this, (int) chatId);
        }
        setContentView(chatView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extra = intent.getExtras();
        if (extra == null || !extra.containsKey("userid")) {
            return;
        }
        setIntent(intent);
        // The same chat stays as it is; another chat replaces the view.
        if (chatView == null || extra.getLong("userid") != chatId || extra.getInt("chat_type", 1) != chatType) {
            showChatView(extra);
            chatView.onShowView();
        }
    }

    /** Photos picked from the album or the camera (ImagePicker, from the attach menu) come back to this chat. */
    @Override
    protected void onResume() {
        super.onResume();
        ImagePicker.getInstance().init(this, imagePickCallback);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putLong("userid", chatId);
        outState.putInt("chat_type", chatType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        ImagePicker.getInstance().clearCallback(imagePickCallback);
        chatView = null;
        super.onDestroy();
    }
}
