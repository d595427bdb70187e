package com.zalsabex.ui.view.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.log.Logger;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BBBackgroundSelectView for one chat: "chat_id" is a buddy's user id when "chat_type" is
 * 0, a discussion id when it is 1.
 */
public class BBBackgroundSelectActivity extends BBBaseActionActivity {
    private static final String EXTRA_CHAT_ID = "chat_id";
    private static final String EXTRA_CHAT_TYPE = "chat_type";

    private BBBackgroundSelectView selectView;

    public static void start(Context context, long chatId, int chatType) {
        Intent intent = new Intent(context, BBBackgroundSelectActivity.class);
        intent.putExtra(EXTRA_CHAT_ID, chatId);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Bundle extra = getIntent().getExtras();
        if (extra == null || !extra.containsKey(EXTRA_CHAT_ID)) {
            Logger.log("no chat id found in bundle");
            finish();
            return;
        }
        selectView = new BBBackgroundSelectView(this, extra.getLong(EXTRA_CHAT_ID), extra.getInt(EXTRA_CHAT_TYPE, 0));
        setContentView(selectView);
    }

    @Override
    protected void onDestroy() {
        selectView = null;
        super.onDestroy();
    }
}
