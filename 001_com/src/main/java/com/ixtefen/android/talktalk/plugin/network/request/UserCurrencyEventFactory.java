/*
 * Builds the "UserCurrencyUpdateEvent" event carrying a UserCurrencyReply under "data";
 * UserCurrencyProcessor posts it after updating the profile.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.protocol.UserCurrencyReply;

public final class UserCurrencyEventFactory {
    public static Event2 create(UserCurrencyReply userCurrencyReply) {
        Event2 e = new Event2("UserCurrencyUpdateEvent");
        e.put("data", userCurrencyReply);
        return e;
    }
}
