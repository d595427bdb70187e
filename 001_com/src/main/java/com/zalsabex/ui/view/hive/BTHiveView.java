/*
 * Hosts the hive home screen: an action bar and a pull-to-refresh list with optional header rows
 * (live shows, buzz counts, forum notifications), created according to AppConfig flags, above the
 * recommended-thread rows held by the adapter. refresh drives the loading. Each part runs as a
 * bolts task chain that works off the UI thread and applies its results on the UI thread. Bus
 * listeners added at construction and on attach, and removed on detach, feed network events back
 * into refreshBuzzCounts, fetchBarNotifications and the forum row. A header row that was not
 * created stays null and is null-checked before use in this class and its listeners.
 */
package com.zalsabex.ui.view.hive;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.bars.manager.BTBarNotificationManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.liveshow.BackgroundExecutor;
import com.zalsabex.liveshow.broadcast.LiveShowActivityLifeCycleMonitor;
import com.zalsabex.service.SyncGiftService;
import com.zalsabex.ui.view.hive.cell.BTHiveBuzzRowItemView;
import com.zalsabex.ui.view.hive.cell.BTHiveForumRowItemView;
import com.veltenex.app.AppConfig;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BBPTRListView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;

import java.util.ArrayList;
import java.util.Collections;

public class BTHiveView extends LinearLayout {

	/**
	 * Set when the first recommended-threads load finishes in HiveLoadContinuation. Until then
	 * refresh shows a progress op and loads threads; after that it only hides the op.
	 */
	boolean loaded = false;

	private BBActionBar actionBar = null;
	/**
	 * Forum notification manager.
	 */
	private BTBarNotificationManager notificationManager;
	/**
	 * Event listener to handle the ack_notification_received event.
	 */
	private MainThreadListener ackNotificationListener = new AckNotificationListener(this);
	private EventListener buzzArrivalListener = new BuzzArrivalListener(this);
	/**
	 * Event subscriber to handle get_bar_info response.
	 */
	private BTBarEventUISubscriber forumEventSubscriber = new ForumEventSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);
	/**
	 * Event subscriber to handle get_threads_info response.
	 */
	BTBarEventUISubscriber threadEventSubscriber = new ThreadEventSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);
	/**
	 * Event listener to handle the bar_got_notification_info event.
	 */
	private MainThreadListener barInfoEventListener = new BarInfoEventListener(this);

	/**
	 * Receives the recommended thread banners that HiveLoadContinuation sets.
	 */
	HiveItemAdapter adapter = new HiveItemAdapter(this, (byte) 0);

	BTHiveLiveShowItemView liveShowView;
	BTHiveBuzzRowItemView buzzRowView;
	BTHiveForumRowItemView forumRowView;

	BBPTRListView listView;

	BBBaseActivity activity;

	public BTHiveView(Activity activity) {
		super(activity);
		// The cast requires the host activity to be a BBBaseActivity, whose _displayOp and _hideOp
		// refresh calls.
		this.activity = (BBBaseActivity) activity;
		inflate(activity, R.layout.bt_hive_home, this);

		setBackgroundColor(getResources().getColor(R.color.zalsabex_main_bg));
		setOrientation(VERTICAL);
		notificationManager = new BTBarNotificationManager(true);

		actionBar = (BBActionBar) findViewById(R.id.actionBar);
		actionBar.setTitle(ResourceUtil.getString(R.string.title_hive));
		actionBar.hideHomeButton();

		listView = (BBPTRListView) findViewById(R.id.hive_list_view);
		listView.getListView().setDividerHeight(0);
		// A transparent selector, so pressed list rows show no highlight.
		listView.getListView().setSelector(new ColorDrawable(0x00000000));
		// Headers are added in this order, so the list shows live shows, then buzz, then forum,
		// above the adapter rows.
		if (AppConfig.crashReportEnabled) {
			liveShowView = new BTHiveLiveShowItemView(getContext());
			listView.getListView().addHeaderView(liveShowView);
			// Without Play Services the gift list is fetched directly on a background thread. With
			// them, a one-off GcmNetworkManager task runs SyncGiftService within an execution
			// window of 0 to 3600 seconds.
			if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext()) != ConnectionResult.SUCCESS) {
				bolts.Task.callInBackground(new FetchGiftConfigCallable(this));
			} else {
				final Long OneHour = 60*60l;
				OneoffTask task = new OneoffTask.Builder().setService(SyncGiftService.class)
						.setTag("sync_gift_list")
						.setExecutionWindow(0, OneHour)
						.setRequiredNetwork(1)
						.build();
				GcmNetworkManager.getInstance(getContext()).schedule(task);
			}
			liveShowView.findViewById(R.id.bt_talktalk_navigation).setOnClickListener(new NavigationClickListener(this));
		}

		if (AppConfig.imageCompression) {
			buzzRowView = new BTHiveBuzzRowItemView(getContext());
			listView.getListView().addHeaderView(buzzRowView);
		}
		if (AppConfig.notifyEnabled) {
			forumRowView = new BTHiveForumRowItemView(getContext());
			listView.getListView().addHeaderView(forumRowView);
		}
		listView.setAdapter(adapter);
		// Pull-to-refresh runs HiveRefreshTask; HiveLoadContinuation calls onRefreshComplete to
		// end the gesture.
		listView.setRefreshRunnable(new HiveRefreshTask(this));

		// Listeners are registered here and again on each attach, and unregistered on detach.
		registerListeners();
		notificationManager.installNotification();

		// Starts the first load at once, before the view is attached to a window.
		refresh();
	}

	/**
	 * Four stages: login on BackgroundExecutor, handle the login result on the UI thread, fetch
	 * follows, channels and banners in the background, then apply them on the UI thread. The
	 * Capture objects, made fresh on each call, carry results from the earlier stages to the later
	 * handlers.
	 */
	final void loadHiveData() {

		final bolts.Capture loginResult = new bolts.Capture<>("");
		bolts.Capture channelResult = new bolts.Capture<>(new ArrayList());
		bolts.Capture followResultSource = new bolts.Capture<>(new ArrayList());
		bolts.Capture bannerResultSource = new bolts.Capture<>(new ArrayList());
		bolts.Task.call(new HiveLoginCallable(this), BackgroundExecutor.executor)
				.continueWith(new HiveLoginResultHandler(this, loginResult), bolts.Task.UI_THREAD_EXECUTOR)
				.continueWithTask(new HiveChannelFetchTask(this, loginResult, followResultSource, channelResult, bannerResultSource), bolts.Task.BACKGROUND_EXECUTOR)
				.continueWith(new HiveDataResultHandler(this, followResultSource, channelResult, bannerResultSource), bolts.Task.UI_THREAD_EXECUTOR);
	}

	/**
	 * Reads the unread counts on AnyThreadExecutor, loads user info in the background, then
	 * updates the buzz row on the UI thread; does nothing when the buzz row was not created.
	 */
	final void refreshBuzzCounts() {
		if (buzzRowView != null) {
			bolts.Capture<Integer> dailyNotificationSource = new bolts.Capture<>(0);
			bolts.Capture<Integer> newBuzzSource = new bolts.Capture<>(0);
			bolts.Task.call(new HiveCountsCallable(this, dailyNotificationSource, newBuzzSource), AnyThreadExecutor.executor)
					.continueWith(new HiveUserInfoLoader(this), bolts.Task.BACKGROUND_EXECUTOR)
					.continueWith(new HiveUnreadCountHandler(this, dailyNotificationSource, newBuzzSource), bolts.Task.UI_THREAD_EXECUTOR);
		}
	}

	/**
	 * Each part runs only when its row or flag exists, so a screen with only some headers loads
	 * only those.
	 */
	public final void refresh() {
		if (buzzRowView != null) {
			refreshBuzzCounts();
		}
		if (forumRowView != null) {
			forumRowView.updateNotification(false);
		}
		if (liveShowView != null) {
			loadHiveData();
			// Marks live shows as in the foreground on every refresh that has a live-show row;
			// onHiveHidden clears it.
			LiveShowActivityLifeCycleMonitor.updateForegroundStatus(true);
		}
		if (AppConfig.notifyEnabled) {
			fetchBarNotifications();
			// Threads load only until the first load has finished; after that, refresh only hides
			// the op and doesn't reload the recommended list.
			if (!loaded) {
				activity._displayOp("", true);
				bolts.Task.call(new LoadThreadsCallable(this), AnyThreadExecutor.executor)
						.continueWith(new HiveLoadContinuation(this), bolts.Task.UI_THREAD_EXECUTOR);
			} else {
				activity._hideOp();
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		registerListeners();
	}

	private void registerListeners() {
		EventBus2.register("ack_notification_received", ackNotificationListener, BusType.NETWORK_BUS);
		EventBus2.register("on_buzz_recent_item_arrival", buzzArrivalListener, BusType.NETWORK_BUS);
		EventBus2.register("buzz_comments_read", buzzArrivalListener, BusType.NETWORK_BUS);
		EventBus2.register("get_bar_info_received", forumEventSubscriber, BusType.NETWORK_BUS);
		EventBus2.register("get_threads_info_received", threadEventSubscriber, BusType.NETWORK_BUS);
		EventBus2.register("bar_got_notification_info", barInfoEventListener, BusType.NETWORK_BUS);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Uses the same event names and listeners as registerListeners, so each subscription made
		// there is removed here.
		EventBus2.unregister("ack_notification_received", ackNotificationListener, BusType.NETWORK_BUS);
		EventBus2.unregister("on_buzz_recent_item_arrival", buzzArrivalListener, BusType.NETWORK_BUS);
		EventBus2.unregister("buzz_comments_read", buzzArrivalListener, BusType.NETWORK_BUS);
		EventBus2.unregister("get_bar_info_received", forumEventSubscriber, BusType.NETWORK_BUS);
		EventBus2.unregister("get_threads_info_received", threadEventSubscriber, BusType.NETWORK_BUS);
		EventBus2.unregister("bar_got_notification_info", barInfoEventListener, BusType.NETWORK_BUS);
		super.onDetachedFromWindow();
	}

	public final void onHiveHidden() {
		if (liveShowView != null) {
			LiveShowActivityLifeCycleMonitor.updateForegroundStatus(false);
		}
	}

	/**
	 * Asks the manager for details only when the "bar.noti" unread counter is above zero and a
	 * stored notification exists, and sends only the latest one; e.g. a count of 2 with an empty
	 * table does nothing.
	 */
	final void fetchBarNotifications() {
		// get latest notification
		DBBarNotification lastNotification = DatabaseManager.getInstance().getBarNotificationDao().getLatest();

		int unreadCount = UnreadCountManager.getInstance().getUnreadCount("bar.noti");
		boolean hasUnreadNotification = unreadCount > 0 && lastNotification != null;

		if (hasUnreadNotification) {
			notificationManager.fetchNotificationInfo(Collections.singletonList(lastNotification), "");
		}
	}
}
