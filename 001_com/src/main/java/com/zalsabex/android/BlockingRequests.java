/*
 * Turns three asynchronous requests into blocking calls. Each method puts a CountDownLatch of 1 in
 * a Ref holder shared with a one-shot listener, registers that listener, sends the request and
 * waits at most 5 seconds. It then unregisters the listener in a finally block. The result is read
 * after the wait whether the listener fired or the wait timed out, so callers can stay blocked for
 * up to 5 seconds.
 */
package com.zalsabex.android;

import android.location.Location;
import android.support.annotation.Nullable;

import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.data.RequestId;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;
import com.veltenex.manager.AppFlags;
import com.veltenex.manager.LookAroundManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;

import kotlin.jvm.internal.Ref;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingRequests {

    /**
     * Returns false at once, without waiting, when deleteBuddy reports failure. Otherwise it
     * returns true after a buddy_list_change event or after 5 seconds, because the await result is
     * not checked.
     */
    public static final boolean deleteBuddySync(int userId) throws InterruptedException {
        Ref.ObjectRef latch = new Ref.ObjectRef();
        latch.element = new CountDownLatch(1);
        BuddyChangeLatchListener buddyListUpdate = new BuddyChangeLatchListener(latch);

        try {
            // The listener is registered before the request is sent, so a change event that
            // arrives quickly still counts down the latch.
            EventBus2.getNetworkBus().registerListener("buddy_list_change", (EventListener) buddyListUpdate);
            Logger.info("deleteBuddySync BBPrimaryTcpAction.getInstance().deleteBuddy(userId)");
            AuthRequests.getInstance();
            if (!AuthRequests.deleteBuddy(userId)) {
                return false;
            }

            Logger.info("deleteBuddySync latch.await(100L, TimeUnit.SECONDS)");
            ((CountDownLatch) latch.element).await(5L, TimeUnit.SECONDS);
        } finally {
            // Runs on the early false return and on an interrupt as well, so the listener does not
            // stay on the bus after the call.
            EventBus2.getNetworkBus().unregisterListener("buddy_list_change", (EventListener) buddyListUpdate);
            Logger.info("deleteBuddySync BBEventBus.getInstance().unregister(EventConst.BUDDY.BUDDY_LIST_CHANGE, buddyListUpdate)");
        }

        return true;
    }


    /**
     * Returns getUsers(maxSize) after a look-around notification or after the 5-second timeout,
     * whichever comes first, so a timeout still yields whatever the manager holds.
     */
    @Nullable
    public static final List<BBUserGeoInfo> getLookAroundUsers(GeoPoint location, int maxSize) {
        try {
            AppFlags session = AppFlags.getInstance();
            Logger.info("lookaround start to getLookAroundUsers isLogin = " + session.isOfflineMode());
            Ref.ObjectRef latch = new Ref.ObjectRef();
            latch.element = new CountDownLatch(1);
            Listener lookAroundListener = new LookAroundListener(latch);
            // Registered before requestLookAround so that an early notification still releases the
            // latch.
            ChatManagerHolder.getInstance().manager.getLookAroundNotifier().register(lookAroundListener);
            try {
                LookAroundManager.getInstance().requestLookAround(location);
                ((CountDownLatch) latch.element).await(5L, TimeUnit.SECONDS);
                Logger.info("lookaround proceed getLookAroundUsers");
            } finally {
                ChatManagerHolder.getInstance().manager.getLookAroundNotifier().unregister(lookAroundListener);
            }
            return LookAroundManager.getInstance().getUsers(maxSize);
        } catch (Throwable thrown) {
            // passes InterruptedException on without declaring it
            throw rethrowUnchecked(thrown);
        }
    }


    /**
     * Returns whatever the listener stored in result, cast to Location. It is null if nothing was
     * stored within the 5 seconds.
     */
    public static final Location getLocation() throws InterruptedException {
        Ref.ObjectRef latch = new Ref.ObjectRef();
        latch.element = new CountDownLatch(1);
        Ref.ObjectRef result = new Ref.ObjectRef();
        result.element = null;
        LocationEventListener locationListener = new LocationEventListener(latch, result);
        EventBus2.getNetworkBus().registerListener("IP_TO_LOCATION", (EventListener) locationListener);
        try {
            AuthRequests.getInstance();
            AuthRequests.queryLocationByIp(new RequestId());
            ((CountDownLatch) latch.element).await(5L, TimeUnit.SECONDS);
        } finally {
            EventBus2.getNetworkBus().unregisterListener("IP_TO_LOCATION", (EventListener) locationListener);
        }
        return (Location) result.element;
    }

    /**
     * T is erased, so the cast does nothing at runtime and the original throwable, checked or not,
     * propagates. The RuntimeException return type lets callers write throw rethrowUnchecked(...)
     * to end a branch.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
