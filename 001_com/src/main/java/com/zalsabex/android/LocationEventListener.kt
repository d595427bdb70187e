/*
 * Passes a location from a main-thread bus event back to a waiting thread through two shared
 * references.
 */
package com.zalsabex.android

import android.location.Location
import com.veltenex.notify.bus.BusEvent
import com.veltenex.notify.bus.MainThreadListener
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class LocationEventListener : MainThreadListener {
    val latchRef: Ref.ObjectRef<CountDownLatch>
    val locationRef: Ref.ObjectRef<Location?>


    constructor(latchRef:Ref.ObjectRef<CountDownLatch>, locationRef: Ref.ObjectRef<Location?>) {
        this.latchRef = latchRef
        this.locationRef = locationRef
    }


    override fun onEvent(event: BusEvent?) {
        try {
            locationRef.element = event?.data as Location
        } finally {
            // This runs in finally so the latch is released even when the cast fails, which leaves
            // locationRef unchanged.
            latchRef.element.countDown()
        }
    }
}
