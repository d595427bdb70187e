package com.zalsabex.club.util;

/**
 * Keys of the values club screens pass to each other.
 */
public class IntentData {

    /**
     * The club id, as a String.
     */
    public static final String CLUB_KEY = "club_id";

    private IntentData() {
    }
}
