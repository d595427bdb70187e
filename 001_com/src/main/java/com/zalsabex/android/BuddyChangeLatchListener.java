/*
 * A bus listener that counts down the shared latch on any event it receives and ignores the
 * event's content. This releases the waiting deleteBuddySync call.
 */
package com.zalsabex.android;

import com.veltenex.log.Logger;
import com.veltenex.notify.bus.AnyThreadListener;
import com.veltenex.notify.bus.BusEvent;

import kotlin.jvm.internal.Ref;

import java.util.concurrent.CountDownLatch;

public final class BuddyChangeLatchListener extends AnyThreadListener {

    /**
     * The latch is kept in a Ref and read when an event arrives; a count already at zero makes
     * later events no-ops.
     */
    final Ref.ObjectRef latch;

    @Override
    public final void onEvent(BusEvent event) {
        ((CountDownLatch) this.latch.element).countDown();
        Logger.info("deleteBuddySync latch.countDown()");
    }

    BuddyChangeLatchListener(Ref.ObjectRef latch) {
        this.latch = latch;
    }
}
