package com.zalsabex.facebook.util;

import com.facebook.Session;

/**
 * Facebook helpers of the club share.
 */
public class FacebookUtil {

    /** Makes sure a Facebook session is active before a dialog that needs one is built. */
    public static void prepareSession() {
        if (Session.getActiveSession() == null) {
            Session.setActiveSession(new Session());
        }
    }
}
