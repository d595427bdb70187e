/*
 * An entry screen for live shows. On each resume it runs the live-show start-up chain if the app
 * is active; otherwise it opens the app's main activity and closes itself. Listeners on two event
 * buses, one of them for "authed_event", are registered in onCreate and removed in onDestroy, so
 * they last exactly as long as the activity.
 */
package com.zalsabex.liveshow;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.manager.AppStateManager;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActivity;
import com.ixtefen.android.eventbus.EventReceiver;

import java.util.concurrent.CountDownLatch;

public class LiveEntryActivity extends BBBaseActivity {

    private MainThreadListener authListener = new LiveEntryEventListener(this);
    private EventReceiver notificationListener = new ClearStackReceiver(this);
    CountDownLatch latch;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_live_entry);
        this._onInstallBBNotification();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppStateManager.getInstance().isActive()) {
            loadLiveShows();
        } else {
            launchTargetActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this._onFreeBBNotification();
    }

    @Override
    protected void _onInstallBBNotification() {
        super._onInstallBBNotification();
        com.ixtefen.android.talktalk.plugin.util.EventBus2.register(notificationListener);
        EventBus2.getNetworkBus().registerListener("authed_event", authListener);
    }

    @Override
    protected void _onFreeBBNotification() {
        super._onFreeBBNotification();
        com.ixtefen.android.talktalk.plugin.util.EventBus2.unregister(notificationListener);
        EventBus2.getNetworkBus().unregisterListener("authed_event", authListener);
    }

    final void loadLiveShows() {
        // The first step runs on BackgroundExecutor.executor, the second on bolts' default
        // immediate executor (normally the thread that finished the first step), and the last on
        // the UI thread.
        bolts.Task.call(new ClearStackCallable(this), BackgroundExecutor.executor).continueWith(new LiveEntryIntentHandler(this))
                .continueWith(new LiveEntryFinishCallback(this), bolts.Task.UI_THREAD_EXECUTOR);
    }

    final void launchTargetActivity() {
        // Opens whatever activity class AppContext gives as the main one, then finishes so that
        // this entry screen leaves the back stack.
        Intent intent = new Intent(this, AppContext.getMainActivity());
        startActivity(intent);
        finish();
    }
}
