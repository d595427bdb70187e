/*
 * A look-around listener that releases the latch getLookAroundUsers waits on, whatever argument it
 * fires with.
 */
package com.zalsabex.android;

import com.veltenex.log.Logger;
import com.veltenex.notify.Listener;

import kotlin.jvm.internal.Ref;

import java.util.concurrent.CountDownLatch;

final class LookAroundListener implements Listener {

    final Ref.ObjectRef latch;

    @Override
    public final void fire(Object arg) {
        ((CountDownLatch) this.latch.element).countDown();
        Logger.info("lookaround unlock from aysnc request getLookAroundUsers");
    }

    LookAroundListener(Ref.ObjectRef latch) {
        this.latch = latch;
    }
}
