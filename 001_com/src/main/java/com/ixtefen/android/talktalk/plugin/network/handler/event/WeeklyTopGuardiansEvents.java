/*
 * Reads the ChannelWeeklyTopGuardians that SubCommandHandler posts under "data" for sub-command 4.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;

public final class WeeklyTopGuardiansEvents {

    public static ChannelWeeklyTopGuardians getWeeklyTopGuardians(Event2 re) {
        return (ChannelWeeklyTopGuardians) re.get("data");
    }
}
