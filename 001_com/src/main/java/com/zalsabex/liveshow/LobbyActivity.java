/*
 * Hosts the live-show lobby, a two-tab ViewPager (hot and following) fed by a LobbyPagerAdapter,
 * under an action bar that has a close action and a title button. onCreate builds nothing when the
 * app state manager reports inactive. Data loading runs as bolts Task chains. Each chain starts in
 * the background, writes into Capture holders shared with its continuations, and hands the results
 * back on the UI thread executor. Resume and pause report foreground status to the live-show
 * lifecycle monitor, and destroy stops the hot view's banner rotation.
 */
package com.zalsabex.liveshow;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.zalsabex.R;
import com.zalsabex.liveshow.broadcast.LiveShowActivityLifeCycleMonitor;
import com.veltenex.app.AppContext;
import com.veltenex.manager.AppStateManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.BBActionBar;

import java.util.ArrayList;

public class LobbyActivity extends BBBaseActivity implements LobbyView {

    private ViewPager viewPager;
    private BBActionBar actionBar;
    HotView hotView;
    FollowingView followingView;

    // Runs a background check with a boolean result holder, then handles it on the UI executor.
    static void runFlagCheck(LobbyActivity activity) {
        // The holder starts at false, and the same instance goes to both the background checker
        // and the UI handler, so the value passes between threads through it.
        final bolts.Capture flag = new bolts.Capture<>(Boolean.valueOf(false));
        bolts.Task.callInBackground(new DjStatusChecker(activity, flag)).continueWith(new LoginResultHandler(activity, flag), bolts.Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the app state is inactive and this activity is the only one in its task, the main
        // activity is launched first so that finishing does not leave an empty task. In every
        // inactive case, finish() and return skip all layout setup.
        if (!AppStateManager.getInstance().isActive()) {
            if (isTaskRoot()) {
                Intent intent = new Intent(this, AppContext.getMainActivity());
                startActivity(intent);
            }
            finish();
            return;
        }

        setContentView(R.layout.activity_lobby);

        actionBar = (BBActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(getString(R.string.bt_talktalk_live));
        actionBar.setHomeAction(new LobbyCloseListener(this));
        actionBar.addActionItem(new LiveTitleBarButton(this));

        viewPager = (ViewPager) findViewById(R.id.bt_talktalk_live_pager);
        // The adapter is also registered as the page-change listener, so it sees both page
        // creation and page switches.
        LobbyPagerAdapter adapter = new LobbyPagerAdapter(this, (byte) 0);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(adapter);

        TabLayout tabs = (TabLayout) findViewById(R.id.bt_talktalk_tabs);
        tabs.addTab(tabs.newTab().setText(R.string.bt_hot));
        tabs.addTab(tabs.newTab().setText(R.string.bt_following));
        // setupWithViewPager links tab taps and page swipes in both directions.
        tabs.setupWithViewPager(viewPager);

        // The landing_index extra picks the starting page. Without the extra the value is 0, the
        // hot tab, and 1 selects the following tab.
        int page = getIntent().getIntExtra("landing_index", 0);
        viewPager.setCurrentItem(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(false);
    }

    @Override
    final public void loadHot() {
        // The holder is filled by LoadLiveShowListTask in the background and read by
        // LobbyListCallback on the UI thread. Later steps alternate executors: session work in the
        // background, banner update on the UI, rank list load in the background, then the rank
        // list UI. bolts continueWith runs each step even when the previous task failed, so a
        // failure does not stop the chain by itself.
        final bolts.Capture list1 = new bolts.Capture<>(new ArrayList());
        bolts.Task.callInBackground(new LoadLiveShowListTask(this, list1))
                .continueWith(new LobbyListCallback(this, list1), bolts.Task.UI_THREAD_EXECUTOR)
                .continueWith(new SessionCallback(this), bolts.Task.BACKGROUND_EXECUTOR)
                .continueWith(new BannerUpdateCallback(this), bolts.Task.UI_THREAD_EXECUTOR)
                .continueWith(new RankListLoader(this), bolts.Task.BACKGROUND_EXECUTOR)
                .continueWith(new RankListCallback(this), bolts.Task.UI_THREAD_EXECUTOR);
    }

    @Override
    final public void loadFollowing() {

        // Three holders are filled by a single background loader and read by a single UI callback.
        // Both receive them in the same argument order, which is how each list is matched to its
        // use.
        final bolts.Capture list1 = new bolts.Capture<>(new ArrayList());
        final bolts.Capture list2 = new bolts.Capture<>(new ArrayList());
        final bolts.Capture list3 = new bolts.Capture<>(new ArrayList());

        bolts.Task.callInBackground(new LobbyDataLoader(this, list1, list2, list3))
                .continueWith(new HotFollowingLoadCallback(this, list1, list2, list3), bolts.Task.UI_THREAD_EXECUTOR);
    }

    @Override
    final public void openFollowDj() {
        Intent intent = new Intent(this, FollowDJActivity.class);
        startActivity(intent);
    }

    @Override
    final public void openFollowDjFromFollowing() {
        // Identical to openFollowDj: both LobbyView entry points start FollowDJActivity with no
        // extras.
        Intent intent = new Intent(this, FollowDJActivity.class);
        startActivity(intent);
    }

    @Override
    final public void showLoading() {
        // Shows the base activity's loading indicator with an empty message. hideLoading dismisses
        // it through _hideOp.
        _displayOp("", false);
    }

    @Override
    final public void hideLoading() {
        _hideOp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This class never assigns hotView, and it stays null after the early return in onCreate,
        // so banner rotation is stopped only when a hot view exists.
        if (hotView != null) {
            hotView.stopBannerRotation();
        }
    }
}
