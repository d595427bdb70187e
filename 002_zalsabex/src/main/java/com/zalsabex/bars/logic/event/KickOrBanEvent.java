package com.zalsabex.bars.logic.event;

import com.veltenex.notify.bus.BusEvent;

/**
 * Posted under "kick_or_ban" when a warning notification says the user was kicked from (or
 * banned in) a bar.
 */
public class KickOrBanEvent extends BusEvent {
    public boolean isKick;
    public int barId;

    public KickOrBanEvent(boolean isKick, int barId) {
        this.isKick = isKick;
        this.barId = barId;
    }
}
