/*
 * Tracks whether the app is in the foreground or background and drives what follows each switch,
 * in one lazily created instance. setForeground(false) stores the passcode inactivity start and
 * schedules a kill task one second later. enterBackground then marks the app backgrounded,
 * registers a connection listener once and may start a repeating timer, while killSelf tears down
 * networking, chat queues and caches. setForeground(true) cancels any pending kill, measures the
 * absence for the passcode check and runs every listener in pendingCallbacks. sendServerPing and
 * onServerPing use pingTask both as the lock for the in-flight flag and as the timeout task.
 */
package com.veltenex.manager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.veltenex.app.AppConfig;
import com.veltenex.chat.ChatStore;
import com.veltenex.data.RequestId;
import com.veltenex.discussion.ChatDataManager;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.DelayedRunner;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.loop.RepeatingTimer;
import com.veltenex.loop.WorkerLoop;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.net.AuthRequests;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.Listener;

public class AppStateManager extends BasePreferences
{

    private boolean passcodeEnabled;
    /**
     * Id of the latest ping from sendServerPing; -1 until the first send, and onServerPing cancels
     * the timeout only for a reply with this id.
     */
    private long pendingPingId = -1;
    String lastReportPrefKey = "pref_passcode_last_report";
    /**
     * Kill task queued on LoopScheduler when the app leaves the foreground; null when none is
     * pending, and cleared by cancelKillTask.
     */
    Runnable pendingKillTask;
    /**
     * Non-null only between its start in enterBackground and cancelSelfKillTimer or killSelf.
     */
    RepeatingTimer killTimer;
    private boolean active;
    private boolean inForeground;
    /**
     * True from the moment setForeground(false) queues the kill task until killSelf runs; while
     * true, setForeground(true) skips its delayed callback.
     */
    boolean killScheduled;
    /**
     * Starts true so the first setForeground(true) takes the foreground-entry branch;
     * enterBackground sets it and setForeground(true) clears it.
     */
    private boolean backgrounded;
    long niceTimerMillis;
    /**
     * Keeps connectionListener from being added to the connection bus twice; nothing here resets
     * it.
     */
    private boolean listenerRegistered;
    private Listener connectionListener;
    private LifecycleListener shortBackgroundTask;
    private LifecycleListener longBackgroundTask;
    /**
     * On each return from the background, setForeground(true) calls onBackground on every listener
     * of every list.
     */
    Map<Long, List<LifecycleListener>> pendingCallbacks;
    private static volatile AppStateManager instance = null;
    final DelayedTask pingTask;
    /**
     * Read and written only under pingTask's monitor in the two ping methods, so at most one ping
     * is outstanding.
     */
    volatile boolean pingInFlight;
    int pingSequence;

    private AppStateManager()
    {
        passcodeEnabled = false;
        active = false;
        inForeground = false;
        backgrounded = true;
        listenerRegistered = false;
        connectionListener = new NiceTimerCallback(this);
        longBackgroundTask = new AppStateListener(this);
        shortBackgroundTask = new ForegroundListener(this);
        pendingCallbacks = new HashMap<>();
        pingTask = new ServerPingTimerTask(this);
        pingInFlight = false;
        pingSequence = 0;
        // Both listeners go through scheduleTask, so LoopScheduler receives them with their Long
        // values rather than this constructor storing them.
        scheduleTask(longBackgroundTask, Long.valueOf(120000L));
        scheduleTask(shortBackgroundTask, Long.valueOf(30000L));
        killScheduled = false;
        check();
    }

    public static AppStateManager getInstance()
    {
        // Double-checked locking: the volatile field publishes a fully built instance, and the
        // second test inside the lock keeps two threads from both constructing one.
        if (instance == null)
        {
            synchronized (AppStateManager.class)
            {
                if (instance == null)
                {
                    instance = new AppStateManager();
                }
            }
        }
        return instance;
    }

    public final boolean isActive()
    {
        return active;
    }

    public final void activate()
    {
        active = true;
    }

    public final void deactivate()
    {
        active = false;
    }

    @Override
    protected String _getUserProfileName()
    {
        return "app_state_manager";
    }

    public final boolean isInForeground()
    {
        return inForeground;
    }

    public final boolean isKillScheduled()
    {
        return killScheduled;
    }

    public final void setKillScheduled(boolean flag)
    {
        killScheduled = flag;
    }

    static Long takeBackgroundTime()
    {
        // Read-and-clear: returns the stored inactive duration, with 50000 as the fallback handed
        // to the store, then saves 0 in its place so a stored duration is handed out once.
        Long long1 = AppStateStore.getInstance().loadInactiveDuration(Long.valueOf(50000L));
        AppStateStore.getInstance().saveDuration(Long.valueOf(0L));
        return long1;
    }

    public final void setForeground(boolean flag)
    {
        inForeground = flag;
        boolean flag2 = false;
        if (flag)
        {
            // Drops a kill task queued by an earlier setForeground(false) that has not run yet.
            cancelKillTask();
            if (backgrounded)
            {
                if (PasscodeManager.getInstance().isPasscodeSetFlag())
                {
                    // Time away is now minus the stored inactive start; with no stored start the
                    // fallback 0 makes it equal the current clock value.
                    long l = TimeUtils.nowMillis() - AppStateStore.getInstance().loadInactiveStart(Long.valueOf(0L));
                    // Only absences over 5000 ms are recorded: away 3000 ms leaves the stored
                    // duration as it was, away 8000 ms saves 8000.
                    if (l > 5000L)
                    {
                        AppStateStore.getInstance().saveDuration(Long.valueOf(l));
                    }
                    // Worked out before the chat head check below, so it is not reshown while an
                    // unlock is needed.
                    flag2 = PasscodeManager.getInstance().isUnlockNeeded(Long.valueOf(l));
                }
                backgrounded = false;
                Logger.info("application enter foreground.");
                Iterator<List<LifecycleListener>> iterator = pendingCallbacks.values().iterator();
                while (iterator.hasNext())
                {
                    for (LifecycleListener lifecyclelistener : iterator.next())
                    {
                        lifecyclelistener.onBackground();
                    }
                }
                NetworkManager.getInstance().checkConnection();
                // Zeroed so the next background period starts counting from nothing.
                niceTimerMillis = 0L;
            }
            if (ChatHeadManager.isChatHeadShown() && !flag2)
            {
                ChatHeadManager.showChatHead();
            }
            // Skipped while a kill task is pending; otherwise TrueCallbackRunnable runs after 5000
            // ms.
            if (!killScheduled)
            {
                (new DelayedRunner()).postDelayed(new TrueCallbackRunnable(this), 5000);
            }
        }
        else
        {
            // Cancelled first so repeated calls leave only one kill task queued.
            cancelKillTask();
            if (PasscodeManager.getInstance().isPasscodeSetFlag())
            {
                // Saves now as the inactivity start, keeping the stored duration, so
                // setForeground(true) can measure the absence.
                AppStateStore.getInstance().saveState(Long.valueOf(TimeUtils.nowMillis()), AppStateStore.getInstance().loadInactiveDuration(Long.valueOf(0L)));
            }
            // killScheduled is set together with the task so the foreground branch knows one is
            // pending; it runs after 1000 ms.
            pendingKillTask = new FlakeInitRunnable(this);
            killScheduled = true;
            LoopScheduler.getInstance().schedule(pendingKillTask, 1000);
        }
        NotificationHelper.getInstance().clearNotifications();
    }

    private void cancelKillTask()
    {
        if (pendingKillTask != null)
        {
            LoopScheduler.getInstance().cancel(pendingKillTask);
            pendingKillTask = null;
        }
    }

    public final boolean isBackgrounded()
    {
        return backgrounded;
    }

    public final void enterBackground()
    {
        // Needs setForeground(false) first to clear inForeground, and does nothing when already
        // backgrounded, so repeated calls are harmless.
        if (!inForeground && !backgrounded)
        {
            backgrounded = true;
            if (!listenerRegistered)
            {
                listenerRegistered = true;
                ManagerRegistry.getInstance().getConnectionBus().addListener(connectionListener);
            }
            // Any earlier timer is stopped before a new one can be made, so at most one runs.
            cancelSelfKillTimer();
            Logger.info("application enter background << self kill after :%d %s", Long.valueOf(120000L), AppConfig.authToken);
            NetworkManager.getInstance().onEnterBackground();
            // The timer is made only when AppConfig.authToken equals AppConfig.packageName;
            // 0x1d4c0 is 120000, the value the log line above prints.
            if (killTimer == null && AppConfig.authToken.equals(AppConfig.packageName))
            {
                killTimer = new RepeatingTimer();
                killTimer.setRepeating(true);
                killTimer.schedule(Long.valueOf(20000L), Long.valueOf(0x1d4c0L));
                killTimer.start();
                ChatHeadManager.hideChatHead();
            }
        }
    }

    final void cancelSelfKillTimer()
    {
        if (killTimer != null)
        {
            killTimer.stop();
            killTimer = null;
        }
    }

    // Shuts the app's services down while it stays in the background.
    final void killSelf()
    {
        if (killTimer != null)
        {
            killTimer.stop();
            killTimer = null;
        }
        Logger.info("App suicide to save power.");
        NetworkManager networkManager = NetworkManager.getInstance();
        ReconnectManager.getInstance().disableReconnect();
        ReconnectManager.getInstance().setRetryable(true);
        ChatMessageQueue.getInstance().onAppTerminate();
        ChatDataManager.getInstance().onAppTerminate();
        ChatStore.getInstance().getQueue().onAppTerminate();
        TcpClient.getInstance().resetConnection();
        BuddyManager.getInstance().clearCache();
        ResourceCleaner.clearMemory();
        ResourceCleaner.clearFiles();
        // The NetworkManager instance is captured first and shut down later on the worker loop,
        // not on this thread.
        WorkerLoop.getInstance().post(new NetworkShutdownTask(networkManager));
        // Clearing the flag lets the next setForeground(true) post its delayed callback again.
        killScheduled = false;
        Logger.debug("Kill Self at background duration: %d", Long.valueOf(niceTimerMillis));
    }

    public final void markInactive()
    {
        active = false;
    }

    public final void onServerPing(long l)
    {
        Logger.debug("server ping received %d %d", Long.valueOf(l), Long.valueOf(TimeUtils.nowMillis()));
        // Any reply clears the in-flight flag, even a stale one, so a new ping can go out.
        synchronized (pingTask)
        {
            pingInFlight = false;
        }
        // Only a reply to the latest ping stops its timeout: after sending id 7, a late reply with
        // id 6 leaves the timeout queued.
        if (l == pendingPingId)
        {
            pingTask.cancelRunnable();
            LoopScheduler.getInstance().cancel(pingTask);
        }
    }

    public final void sendServerPing()
    {
        // Test and set share one lock so two concurrent callers cannot both send.
        synchronized (pingTask)
        {
            if (pingInFlight)
            {
                return;
            }
            pingInFlight = true;
        }
        RequestId requestid = new RequestId();
        pendingPingId = requestid.getId();
        Logger.debug("server ping sent %d %d", Long.valueOf(pendingPingId), Long.valueOf(TimeUtils.nowMillis()));
        // Re-enabled here because onServerPing disables it with cancelRunnable when a ping is
        // answered.
        pingTask.enableRunnable();
        pingSequence = TcpClient.getInstance().getLastAuthTime();
        // If the request goes out, the timeout runs after 5000 ms unless onServerPing cancels it;
        // if sending fails it is scheduled at once.
        if (AuthRequests.getInstance().sendCustomRequest(requestid))
        {
            LoopScheduler.getInstance().schedule(pingTask, 5000);
        }
        else
        {
            LoopScheduler.getInstance().schedule(pingTask);
        }
    }

    public final boolean isPasscodeEnabled()
    {
        return passcodeEnabled;
    }

    public final void setPasscodeEnabled(boolean flag)
    {
        passcodeEnabled = flag;
    }

    public final void scheduleTask(LifecycleListener lifecyclelistener, Long long1)
    {
        // The listener is not stored here; it travels with its Long inside an AddListenerTask
        // scheduled on LoopScheduler.
        LoopScheduler.getInstance().schedule(new AddListenerTask(this, long1, lifecyclelistener));
    }
}
