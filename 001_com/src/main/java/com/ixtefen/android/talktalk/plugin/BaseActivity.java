/*
 * Base activity that, in onCreate, copies four shared objects from the AppContext singleton into
 * fields for subclasses and records whether it is between onResume and onPause.
 */
package com.ixtefen.android.talktalk.plugin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.network.NetworkManager;

public class BaseActivity extends AppCompatActivity {

    protected MyProfile dataStore;
    NetworkManager networkClient;
    com.birbit.android.jobqueue.JobManager mediaLoader;
    EventBus2 configStore;
    /**
     * True from onResume until onPause.
     */
    private boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These fields stay null until this point, so subclasses must call super.onCreate before
        // they use them.
        configStore = AppContext.getInstance().getServiceManager();
        mediaLoader = AppContext.getInstance().getTracker();
        networkClient = AppContext.getInstance().getNetwork();
        dataStore = AppContext.getInstance().getProfile();
    }

    @Override protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override protected void onPause() {
        super.onPause();
        resumed = false;
    }
}
