/*
 * Performs a blocking game OAuth exchange and stores the returned open id in the "game_auth"
 * preferences file. authenticate sends a request tagged with a fresh request id and waits on a
 * latch. onAuthResponse receives each reply, keeps only the one whose reqid matches, and releases
 * the latch. getOpenId reads back what a successful exchange saved.
 */
package com.veltenex.manager.game;

import Mobile.Game.GameOAuthResponse;

import android.support.annotation.WorkerThread;

import com.veltenex.data.RequestId;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.net.AuthRequests;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GameAuthManager extends BasePreferences {
    private static volatile GameAuthManager sInstance = null;
    private String keySuffix = "_app";
    private String requestId;
    private CountDownLatch responseLatch;
    private GameOAuthResponse response;

    public static GameAuthManager getInstance() {
        if (sInstance == null) {
            synchronized (GameAuthManager.class) {
                if (sInstance == null) {
                    sInstance = new GameAuthManager();
                }
            }
        }
        return sInstance;
    }

    public GameAuthManager() {
        check();
    }

    @Override
    protected String _getPrefix() {
        return "game_auth";
    }

    @WorkerThread
    public final synchronized GameOAuthResponse authenticate(String str, String str2, String str3) {
        try {
            this.requestId = new RequestId().generate();
            this.responseLatch = new CountDownLatch(1);
            this.response = null;
            AuthRequests.getInstance();
            AuthRequests.requestGameOAuth(this.requestId, str, str2, str3);
            // Waits at most 10 s and returns null on timeout; an interrupt is rethrown through
            // sneakyThrow. On success the open id is stored under "_app" plus the appid.
            this.responseLatch.await(10000, TimeUnit.MILLISECONDS);
            if (this.response != null && this.response.success) {
                _setString(this.keySuffix + this.response.appid, this.response.open_id);
            }
            return this.response;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void onAuthResponse(GameOAuthResponse gameOAuthResponse) {
        // A reply with another or a null reqid, such as a late one from a timed-out call, is
        // ignored. The write to response before countDown is visible to the waiting thread once
        // await returns.
        if (gameOAuthResponse.reqid != null && gameOAuthResponse.reqid.equals(this.requestId)) {
            this.response = gameOAuthResponse;
            if (this.responseLatch != null) {
                this.responseLatch.countDown();
            }
        }
    }

    public final String getOpenId(String str) {
        // Returns "" when nothing was stored for that app id.
        return _getString(this.keySuffix + str, "");
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
