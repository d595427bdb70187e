package com.zalsabex.club.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.club.data.BTCContentParser;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTClubSession;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.settings.BTClubSettingActivity;
import com.zalsabex.club.ui.widget.BTClubFloatingButton;
import com.veltenex.chat.ChatItem;
import com.veltenex.chat.ChatStore;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.manager.UserAccount;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.sequence.MessageIdGenerator;
import com.veltenex.util.TimeUtil;

/**
 * A club's group chat (ActivityRouter tag "BTClubChatActivity"): the club in the "userid" extra (a
 * long), "chat_type" 4. It lists the club session's chats (members' texts and the club's system
 * lines, such as a member joined) and sends what is typed through BBClubChatProxyManager. The
 * first commit names this screen but has neither it nor a club chat view, so the rows are plain
 * text lines; under the title, the club's buzz button and a button that opens the club's settings.
 */
public class BTClubChatActivity extends BTClubBaseActivity {

    private static final int PAGE = 20;

    private int clubId;
    private BTClubSession session;
    private LinearLayout rows;
    private EditText input;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        clubId = (int) getIntent().getLongExtra("userid", -1);
        if (clubId == -1) {
            finish();
            return;
        }
        session = (BTClubSession) ChatStore.getInstance().get("club." + clubId);
        if (session.getChats().isEmpty()) {
            session.loadMore(PAGE);
        }

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(new BTClubInfo(clubId).getName());
        page.addView(title);
        // the club's settings (BTClubSettingView), as a chat's options are opened from the chat
        Button settings = new Button(this);
        settings.setText(R.string.bt_club_settings);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BTClubSettingActivity.start(BTClubChatActivity.this, clubId);
            }
        });
        page.addView(settings);
        BTClubFloatingButton buzz = new BTClubFloatingButton(this);
        buzz.setData(session);
        page.addView(buzz);

        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        page.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        input.setId(R.id.club_chat_input);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setId(R.id.club_chat_send);
        send.setText(R.string.club_chat_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        bar.addView(send);
        page.addView(bar);
        setContentView(page);

        register("club_msg_arrival", onChanged);
        register("grp_msg_ack", onChanged);
        showRows();
    }

    /** Sends the typed text to the club as the user's chat (metatag "text", as buddy texts). */
    final void sendText() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        DBClubChatInfo chat = new DBClubChatInfo();
        chat.setMsgid(MessageIdGenerator.getInstance().nextId());
        chat.setClubid(clubId);
        chat.setFromId(UserAccount.getInstance().getUserId());
        chat.setMetatag("text");
        chat.setContent(ChatMessageCodec.createTextChat(chat.getMsgid(), text).getContent());
        chat.setType(0);
        chat.setState(0);
        chat.setSubMetaTag("");
        chat.setTimestamp(TimeUtil.getNowSeconds());
        chat.setCreateTime(TimeUtil.getNowMillis());
        input.setText("");
        BBClubChatProxyManager.getInstance().sendChat(chat);
        showRows();
    }

    final void showRows() {
        rows.removeAllViews();
        for (ChatItem item : session.getChats()) {
            TextView row = new TextView(this);
            row.setText(line(item));
            rows.addView(row);
        }
    }

    /** A text's words, a system line's preview ("Ann: joined"), else the stored content as text. */
    private static String line(ChatItem item) {
        if (item.getMetaTag().startsWith("text")) {
            android.util.Pair<String, String> text = BTCContentParser.getInstance().parseText(item.getContent());
            return text == null ? "" : text.first;
        }
        byte[] preview = item.getSendContent();
        return new String(preview != null && preview.length > 0 ? preview : item.getContent());
    }

    private final MainThreadListener onChanged = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            showRows();
        }
    };
}
