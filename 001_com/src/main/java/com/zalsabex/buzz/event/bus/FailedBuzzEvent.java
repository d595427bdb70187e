package com.zalsabex.buzz.event.bus;

import java.util.List;

/**
 * Names the club buzz posts that failed to send and are sent again: their buzz ids.
 */
public class FailedBuzzEvent extends BuzzEvent {

    public FailedBuzzEvent(List<Long> buzzIds) {
        super(buzzIds);
    }
}
