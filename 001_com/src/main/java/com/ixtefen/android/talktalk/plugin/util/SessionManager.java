/*
 * A lazily created singleton holding an active flag that reset() clears. getInstance creates the
 * instance inside a lock on the class and checks again there, so only one instance is made.
 */
package com.ixtefen.android.talktalk.plugin.util;

public class SessionManager {

    private static SessionManager instance;

    private boolean active = false;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    private SessionManager() {
    }

    public final void reset() {
        this.active = false;
    }

}
