/*
 * Acts as the app-wide hub: init stores the Application, publishes this object as the singleton,
 * builds the shared stores, registers the account error listener and points the network hosts at
 * the test or production servers. Other code reaches these stores through the getters, and most of
 * them return null before init. login waits for the network, sends a login request, and on success
 * stores the token and profile and schedules a keepalive broadcast. clearAll wipes the owned gift
 * list and the login session.
 */
package com.ixtefen.android.talktalk.plugin.core;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.c.FileCache;
import com.ixtefen.android.c.StorageConfig;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.ReservedHolder;
import com.ixtefen.android.talktalk.plugin.jobs.JobRunner;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.NetworkManager;
import com.ixtefen.android.talktalk.plugin.network.request.ZalsabexLoginJob;
import com.ixtefen.android.talktalk.plugin.network.request.NetworkReadyWaiter;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginInfo;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;
import com.google.gson.Gson;

import java.util.Locale;

// CHECKSTYLE:OFF
public final class AppContext {
	/**
	 * Set only inside init, so getInstance returns null until init has run.
	 */
	private static AppContext instance;

	private LoginSession session;
	private ZalsabexLoginResponse lastLoginResponse;
	private NetworkManager network;
	private Gson gson;
	private FileCache storage;
	private JobRunner channelManager;
	private BlacklistStore blacklistStore;
	private Application app;
	private TransactionStore transactionStore;
	private ReservedHolder userManager;
	private VersionChecker versionChecker;
	private FollowNotifyManager followNotify;
	private AppLifecycle lifecycle;
	private com.birbit.android.jobqueue.JobManager tracker;
	private EventBus2 serviceManager;
	private EventReceiver listener;
	private boolean debug;
	private boolean started;
	private MyProfile profile;

	/**
	 * The listener is created here but only registered with the event bus in init.
	 */
	public AppContext() {
		this.listener = new AccountErrorListener(this);
	}

	public static AppContext getInstance() {
		return AppContext.instance;
	}

	public final Context getContext() {
		return this.app.getApplicationContext();
	}

	/**
	 * Must run before any getter, since the fields stay null until now. The third parameter is not
	 * read.
	 */
	public final void init(final Application app, final boolean debug, final boolean b) {
		this.app = app;
		this.debug = debug;
		this.started = true;
		// Published before the stores below are built, so any of them that call
		// AppContext.getInstance() while being constructed get this object.
		AppContext.instance = this;
		Logger.init(this.app);
		AppConfig.avatarUrlFormat = String.format(Locale.ENGLISH, AppConfig.avatarUrlFormat,
				ScreenUtils.getDensityBucket());
		this.gson = new Gson();
		this.storage = FileCache.getInstance(app);
		StorageConfig.configure(false, "talktalk-storage");
		this.transactionStore = new TransactionStore(app);
		this.userManager = new ReservedHolder();
		this.followNotify = new FollowNotifyManager();
		this.versionChecker = new VersionChecker();
		// Built after gson and storage because LoginSession keeps both references.
		this.session = new LoginSession(this.gson, this.storage);
		this.blacklistStore = new BlacklistStore(this.app);
		this.channelManager = new JobRunner();
		this.tracker = new com.birbit.android.jobqueue.JobManager(new com.birbit.android.jobqueue.config.Configuration.Builder(this.app).build());
		this.serviceManager = new EventBus2();
		EventBus2.register(this.listener);
		// The app's test-server setting (pref test_server) points the lobby, auth, ranking and pay servers at its test host.
		final boolean test = debug || com.veltenex.app.SignatureVerifier.nightlyMode;
		// Test mode appends ":19200" to the test host; in production the address is an empty
		// string.
		AppConfig.serverAddress = test ? com.veltenex.app.AppConfig.testApiHost + ":19200" : "";
		if (test) {
			NetworkApi.authHost = com.veltenex.app.AppConfig.testApiHost;
			NetworkApi.authPort = 443;
			NetworkApi.rankHost = com.veltenex.app.AppConfig.testApiHost;
			NetworkApi.rankPort = NetworkApi.rankingPort;
			com.ixtefen.pay.android.PaymentSession.productsUrl = "https://" + com.veltenex.app.AppConfig.testApiHost + "/v1/products";
		} else {
			NetworkApi.authHost = "";
			NetworkApi.authPort = 18089;
			NetworkApi.rankHost = NetworkApi.authIp;
			NetworkApi.rankPort = NetworkApi.authIpPort;
		}
		(this.network = NetworkManager.getInstance()).init(true);
		this.network.suspend();
	}

	/**
	 * Stops the network channel; the lifecycle branch only fetches the application context and
	 * discards it.
	 */
	public final void reconnect() {
		if (this.lifecycle != null) {
			this.app.getApplicationContext();
		}
		this.network.stopChannel();
	}

	public final EventBus2 getServiceManager() {
		return this.serviceManager;
	}

	public final com.birbit.android.jobqueue.JobManager getTracker() {
		return this.tracker;
	}

	public final NetworkManager getNetwork() {
		return this.network;
	}

	public final LoginSession getSession() {
		return this.session;
	}

	public final Object getSystemService(final String s) {
		return this.app.getSystemService(s);
	}

	/**
	 * Loaded once and cached. loadProfile falls back to a new MyProfile, so after init this never
	 * returns null.
	 */
	public final MyProfile getProfile() {
		if (this.profile == null) {
			this.profile = this.session.loadProfile();
		}
		return this.profile;
	}

	/**
	 * After the first call, the cached instance keeps its identity and receives the new values
	 * through copyFrom, so code holding the earlier reference sees them. The passed object is what
	 * gets written to disk.
	 */
	public final void setProfile(final MyProfile profile) {
		if (this.profile != null) {
			if (this.profile != profile) {
				this.profile.copyFrom(profile);
			}
		} else {
			this.profile = profile;
		}
		this.session.saveProfile(profile);
	}

	public final BlacklistStore getBlacklistStore() {
		return this.blacklistStore;
	}

	public final VersionChecker getVersionChecker() {
		return this.versionChecker;
	}

	public final Gson getGson() {
		return this.gson;
	}

	public final JobRunner getChannelManager() {
		return this.channelManager;
	}

	public final FollowNotifyManager getFollowNotify() {
		return this.followNotify;
	}

	public final ReservedHolder getUserManager() {
		return this.userManager;
	}

	public final TransactionStore getTransactionStore() {
		return this.transactionStore;
	}

	public final ContentResolver getContentResolver() {
		return this.app.getContentResolver();
	}

	/**
	 * Removes the cached owned-gift list and clears the login session; profile.json is deleted by
	 * LoginSession.clear.
	 */
	public final void clearAll() {
		GiftCache.clearMyGifts();
		this.session.clear();
	}

	/**
	 * Returns null when the network never becomes ready or the request times out. On success it
	 * returns the new response. For FOURTH_CODE it returns the last successful response, and for
	 * any other error code it returns the failed response so the caller can read ErrorCode.
	 */
	@Nullable
	public final ZalsabexLoginResponse login(final String s, final String s2, final String s3,
			final String s4) {
		Logger.debug("talktalk-zalsabex getLoginProfile");
		ZalsabexLoginResponse zalsabexLoginResponse = null;
		// Blocks until the network is ready; if that fails, no request is sent and null is
		// returned.
		final boolean waitForConnection = new NetworkReadyWaiter().waitForConnection();
		if (waitForConnection) {
			ZalsabexLoginInfo.Builder builder = new ZalsabexLoginInfo.Builder();
			// Null or empty code, token or session key are left off the request (TextUtils.isEmpty
			// treats null as empty), so any mix of the three can be sent.
			if (!TextUtils.isEmpty((CharSequence) s)) {
				builder = builder.Code(s);
			}
			if (!TextUtils.isEmpty((CharSequence) s2)) {
				builder = builder.Token(s2);
			}
			if (!TextUtils.isEmpty((CharSequence) s3)) {
				builder = builder.SessionKey(s3);
			}
			builder = builder.ClientType(AppConfig.clientType);
			builder = builder.SoftwareVersion(AppConfig.softwareVersion);
			// DeviceId is set even when it is null or empty.
			builder = builder.DeviceId(s4);
			zalsabexLoginResponse = new ZalsabexLoginJob(builder.build()).getResponse();
			if (zalsabexLoginResponse == null) {
				Logger.error("talktalk-zalsabex login timeout");
			} else {
				// Only NONE_CODE counts as success; only this branch updates the token, the
				// profile and lastLoginResponse.
				if (zalsabexLoginResponse.ErrorCode.intValue() == ZalsabexLoginJob.NONE_CODE) {
					this.lastLoginResponse = zalsabexLoginResponse;
					this.session.setToken(zalsabexLoginResponse.TalkTalkToken);
					this.getProfile().updateFromLogin(zalsabexLoginResponse);
					this.session.saveProfile(this.getProfile());
					Logger.debug("talktalk-zalsabex login success");
					final Intent action = new Intent("com.ixtefen.android.talktalk.intent.lobby.keepalive");
					// 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so a repeated login replaces
					// the pending keepalive. Alarm type 1 is AlarmManager.RTC, firing 10000 ms
					// after now.
					final PendingIntent broadcast = PendingIntent.getBroadcast(this.app, 0, action, 134217728);
					((AlarmManager) this.app.getSystemService("alarm")).set(1, 10000L + System
							.currentTimeMillis(), broadcast);
				} else if (zalsabexLoginResponse.ErrorCode.intValue() == ZalsabexLoginJob.FOURTH_CODE) {
					Logger.error("talktalk-zalsabex login failed %d", zalsabexLoginResponse.ErrorCode);
					// Returns the previous successful response, which is null if no login has
					// succeeded in this process.
					return this.lastLoginResponse;
				} else {
					Logger.error("talktalk-zalsabex login failed %d", zalsabexLoginResponse.ErrorCode);
				}
			}
		}
		return zalsabexLoginResponse;
	}
}
