package com.zalsabex.ui.view.buddy.add.beetalkid;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.chatcodec.UserSearchRequest;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.ActivityNavigator;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.rpc.RequestTarget;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.List;

/**
 * Looks a user up by the Zalsabex id they chose (their unique id): the request goes out tagged
 * with a request id, and the user_info_arrive answer carrying that id opens the user's profile.
 * Without an answer in 10 s the user counts as not found.
 */
public class BTFindByIdActivity extends BBBaseActionActivity {

    private static int lastRequestId = 0;

    private EditText idField;
    /** 0 while no search is pending. */
    int pendingRequestId = 0;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (pendingRequestId != 0) {
                pendingRequestId = 0;
                ToastManager.showToastRes(R.string.text_ack_user_not_found);
            }
        }
    };

    private final MainThreadListener userInfoListener = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (event == null || !(event.data instanceof UserSearchRequest)) {
                return;
            }
            UserSearchRequest request = (UserSearchRequest) event.data;
            List<Integer> userIds = request.getUserIds();
            if (pendingRequestId == 0 || request.getRequestId() != pendingRequestId || userIds.isEmpty()) {
                return;
            }
            pendingRequestId = 0;
            LoopScheduler.getInstance().removeCallbacks(timeoutTask);
            ActivityNavigator.openUserInfo(BTFindByIdActivity.this, userIds.get(0));
        }
    };

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setTitle(R.string.label_source_zalsabex_id);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        idField = new EditText(this);
        idField.setSingleLine(true);
        idField.setHint(R.string.label_source_zalsabex_id);
        content.addView(idField);
        Button searchButton = new Button(this);
        searchButton.setText(android.R.string.search_go);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(idField.getText().toString().trim());
            }
        });
        content.addView(searchButton);
        setContentView(content);
        EventBus2.register("user_info_arrive", userInfoListener, BusType.NETWORK_BUS);
    }

    /**
     * An empty id sends nothing. A new search replaces a pending one.
     */
    final void search(String uniqueId) {
        if (uniqueId.length() == 0) {
            return;
        }
        final int requestId = ++lastRequestId;
        pendingRequestId = requestId;
        UserInfoManager.sendUserInfoRequestTagged(uniqueId, new RequestTarget() {
            @Override
            public int getRequestId() {
                return requestId;
            }
        });
        LoopScheduler.getInstance().removeCallbacks(timeoutTask);
        LoopScheduler.getInstance().postDelayed(timeoutTask, 10000);
    }

    @Override
    protected void onDestroy() {
        EventBus2.unregister("user_info_arrive", userInfoListener, BusType.NETWORK_BUS);
        LoopScheduler.getInstance().removeCallbacks(timeoutTask);
        super.onDestroy();
    }
}
