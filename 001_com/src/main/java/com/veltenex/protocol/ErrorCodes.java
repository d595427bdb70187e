/*
 * Maps numeric result codes to short English labels; getErrorMessage falls back to "New Error
 * code" for any code without an entry.
 */
package com.veltenex.protocol;

import java.util.HashMap;

public final class ErrorCodes {
    /**
     * Filled once by the static block; lookups box the int key.
     */
    static HashMap<Integer, String> messages = new HashMap<Integer, String>();

    static {
        messages.put(0, "SUCCESS");
        messages.put(1, "INTERNAL ERROR");
        messages.put(2, "DUPLICATE REQ");
        messages.put(3, "INPUT FAKE");
        messages.put(4, "STICKY COUNT LIMIT");
        messages.put(5, "NOT OWNER");
        messages.put(6, "NOT AUTHOR");
        messages.put(7, "COUNTRY LIMIT");
        messages.put(8, "THREAD IS NOT LIKED");
        messages.put(9, "USER BAN");
        messages.put(10, "USER KICK");
        messages.put(11, "NO PERMISSION");
        messages.put(12, "MY BAR COUNT LIMIT");
        messages.put(13, "ADMIN COUNT LIMIT");

        // Codes 14 and 15 have no entry, so getErrorMessage(14) returns "New Error code".
        messages.put(16, "BAR NOT EXIST");
        messages.put(17, "THREAD NOT EXIST");
        messages.put(18, "POST NOT EXIST");
        messages.put(19, "COMMENT NOT EXIST");
        messages.put(20, "USER NOT EXIST");
        messages.put(21, "CATEGORY NOT EXIST");
        messages.put(22, "MEMBER NOT EXIST");
    }

    public static String getErrorMessage(int code) {
        if (messages.containsKey(code))
            return messages.get(code);
        else
            return "New Error code";
    }
}
