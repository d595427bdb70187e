package com.facebook;

/**
 * Stand-in for the Facebook SDK 3 sign-in session (the served SDK 4.42 has no Session; Facebook's
 * sign-in is not rebuilt): the one session the app keeps active.
 */
public class Session {
    private static Session activeSession;

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }
}
