package com.zalsabex.ui.view.buddy.add.publicaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.features.PaRecommendManager;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The public accounts recommended for the user's region (PaRecommendManager's list). Tapping one
 * asks the server to add it (command 132); the answer comes back as on_pa_add_success or
 * on_pa_add_fail and is shown as a toast.
 */
public class BTBuddyAddPublicAccountActivity extends BBBaseActionActivity {

    private final List<Integer> accountIds = new ArrayList<Integer>();
    private final List<String> accountNames = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    /** Kept in a field: the recommend-list signal holds its listeners weakly. */
    private final Listener listRefreshListener = new Listener() {
        @Override
        public void fire(Object data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reloadList();
                }
            });
        }
    };

    private final MainThreadListener addSuccessListener = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            ToastManager.showToastRes(R.string.label_public_account_followed);
        }
    };

    private final MainThreadListener addFailListener = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            ToastManager.showToastRes(R.string.alert_error);
        }
    };

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setTitle(R.string.label_public_account);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, accountNames);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AuthRequests.addService(accountIds.get(position), new RequestId());
            }
        });
        setContentView(listView);

        ChatManagerHolder.getInstance().getRecommendListSignal().addListener(listRefreshListener);
        EventBus2.register("on_pa_add_success", addSuccessListener, BusType.NETWORK_BUS);
        EventBus2.register("on_pa_add_fail", addFailListener, BusType.NETWORK_BUS);
        // Downloads the list only while none is held; the signal reloads the rows when it is in.
        PaRecommendManager.getInstance().requestRecommendList();
        reloadList();
    }

    /** Reloads the rows once a user info asked for has arrived. */
    private final Runnable infoArrived = new Runnable() {
        @Override
        public void run() {
            listRefreshListener.fire(null);
        }
    };

    /**
     * One row per recommended id, named by the cached user info; ids not known yet (or out of
     * date) are asked for and show the default name until the info arrives.
     */
    final void reloadList() {
        accountIds.clear();
        accountNames.clear();
        for (Integer userId : PaRecommendManager.getInstance().getUserIds()) {
            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
            if (!userInfo.isValidVersion()) {
                UserInfoManager.getInstance().requestUserInfo(userId, infoArrived);
            }
            accountIds.add(userId);
            accountNames.add(userInfo.getDisplayName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        ChatManagerHolder.getInstance().getRecommendListSignal().removeListener(listRefreshListener);
        EventBus2.unregister("on_pa_add_success", addSuccessListener, BusType.NETWORK_BUS);
        EventBus2.unregister("on_pa_add_fail", addFailListener, BusType.NETWORK_BUS);
        super.onDestroy();
    }
}
