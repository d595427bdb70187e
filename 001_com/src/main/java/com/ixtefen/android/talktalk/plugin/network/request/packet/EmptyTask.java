/*
 * A BlockingRequest whose execute sends nothing and whose listener is null, so no reply event can
 * count down its latch; only a direct call to release ends a wait early.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;

public final class EmptyTask extends BlockingRequest {

    @Override
    protected final EventReceiver getListener() {
        return null;
    }

    @Override
    public final void execute() {

    }
}
