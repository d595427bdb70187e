/*
 * Lazily creates one process-wide holder that owns a single GameEnvironment and a Volley request
 * queue built from the host application's context. Most getters return that same environment
 * object typed as a different interface, so the loader, cache, logger, resolver, resources and
 * user info provider are all one instance. The two executors come from the environment's public
 * fields. Because getInstance is synchronized, concurrent first calls still build only one holder
 * and one queue.
 */
package com.zalsabex.game.core;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.veltenex.base.BaseApplication;

/**
 * Singleton accessor to the environment components used by the game module.
 */
public final class GameContext {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static GameContext instance;
    private GameEnvironment environment = new GameEnvironment();
    private RequestQueue requestQueue;

    public static synchronized GameContext getInstance() {
        if(instance == null) {
            instance = new GameContext();
        }

        return instance;
    }

    private GameContext() {
        requestQueue = Volley.newRequestQueue(BaseApplication.getInstance().getApplicationContext(), null);
    }

    public final AppEnvironment getEnvironment() {
        return environment;
    }

    public final Logger getLogger() {
        return environment;
    }

    public final TaskExecutor getMainExecutor() {
        return environment.mainExecutor;
    }

    public final TaskExecutor getWorkerExecutor() {
        return environment.workerExecutor;
    }

    public final BitmapLoader getBitmapLoader() {
        return environment;
    }

    public final BinaryVerifier getBinaryVerifier() {
        return environment;
    }

    public final UserInfoProvider getUserInfoProvider() {
        return environment;
    }

    public final StringResolver getStringResolver() {
        return environment;
    }

    public final RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public final BitmapCache getBitmapCache() {
        return environment;
    }

    public final AppResources getAppResources() {
        return environment;
    }
}
