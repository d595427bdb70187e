package com.zalsabex.chathead;

import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltenex.notification.Notifications;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat heads ChatHeadManager and its targets drive by the "cmd" extra: cmd_show_new_msg puts up
 * (or updates) the head of a chat (type 1 buddy, 2 group, 4 club; userId its id) with the sender's
 * avatar ("byte") and unread count ("num") over other screens; cmd_hide_chathead and
 * cmd_show_chathead hide and show the heads; cmd_delete_msg takes a buddy's head down. A tap opens
 * that chat and takes its head down. The heads need the overlay permission the user grants in the
 * system settings; the app never asks for it, and without it no head is put up.
 */
public class ChatHeadService extends Service {

    private WindowManager windowManager;
    /** the heads shown, by type and id */
    private final Map<String, View> heads = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String cmd = intent == null ? null : intent.getStringExtra("cmd");
        if ("cmd_show_new_msg".equals(cmd)) {
            showNewMessage(intent.getIntExtra("type", 1), intent.getLongExtra("userId", 0), intent.getIntExtra("num", 0),
                    intent.getByteArrayExtra("byte"));
        } else if ("cmd_hide_chathead".equals(cmd) || "cmd_show_chathead".equals(cmd)) {
            for (View head : heads.values()) {
                head.setVisibility("cmd_show_chathead".equals(cmd) ? View.VISIBLE : View.GONE);
            }
        } else if ("cmd_delete_msg".equals(cmd)) {
            remove("1:" + intent.getLongExtra("userId", 0));
        }
        return START_NOT_STICKY;
    }

    private void showNewMessage(final int type, final long id, int count, byte[] avatar) {
        final String key = type + ":" + id;
        View head = heads.get(key);
        if (head == null) {
            if (!Settings.canDrawOverlays(this)) {
                return;
            }
            FrameLayout frame = new FrameLayout(this);
            frame.addView(new ImageView(this));
            frame.addView(new TextView(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent chat = type == 1 ? Notifications.createChatIntentById((int) id)
                            : type == 2 ? Notifications.createChatIntent(id) : Notifications.createChatIntentForGroup((int) id);
                    chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(chat);
                    remove(key);
                }
            });
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.y = heads.size() * 160;
            windowManager.addView(frame, params);
            heads.put(key, frame);
            head = frame;
        }
        FrameLayout frame = (FrameLayout) head;
        ((ImageView) frame.getChildAt(0)).setImageBitmap(BitmapFactory.decodeByteArray(avatar, 0, avatar.length));
        ((TextView) frame.getChildAt(1)).setText(String.valueOf(count));
        head.setVisibility(View.VISIBLE);
    }

    private void remove(String key) {
        View head = heads.remove(key);
        if (head != null) {
            windowManager.removeView(head);
        }
    }

    @Override
    public void onDestroy() {
        for (View head : heads.values()) {
            windowManager.removeView(head);
        }
        heads.clear();
        super.onDestroy();
    }
}
