/*
 * Holds the constant keys that tag the share menu entries and the long-press delete entry, plus a
 * helper that opens ContactsActivity.
 */
package com.zalsabex.android.contacts;

import android.content.Context;
import android.content.Intent;

public final class ShareChannels {

    private static final String shareKey = "c.share";

    private static int shareVersion;

    private static String facebookKey;

    private static String twitterKey;

    private static String smsKey;

    private static String emailKey;

    static {
        // The values are set only here and have no setters, so the menu builders and the click
        // listener always compare the same values.
        shareVersion = 1;
        facebookKey = "k.fb";
        twitterKey = "k.tw";
        smsKey = "k.sms";
        emailKey = "k.em";
    }

    /**
     * No Intent flags are added, so the given context must be able to start an activity on its
     * own.
     */
    public static final void startContactsActivity(Context context) {
        context.startActivity(new Intent(context, ContactsActivity.class));
    }

    public static final int getShareVersion() {
        return shareVersion;
    }

    public static final String getFacebookKey() {
        return facebookKey;
    }

    public static final String getTwitterKey() {
        return twitterKey;
    }

    public static final String getSmsKey() {
        return smsKey;
    }

    public static final String getEmailKey() {
        return emailKey;
    }
}
