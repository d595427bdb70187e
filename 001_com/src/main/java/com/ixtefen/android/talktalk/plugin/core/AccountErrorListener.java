/*
 * Listens on the event bus for account error events; its filter admits only the
 * "AccountErrorInfoEvent" action, so onEvent sees only that name. AppContext creates one in its
 * constructor and registers it during init.
 */
package com.ixtefen.android.talktalk.plugin.core;

import android.content.Context;

import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.protocol.ErrorInfo;

// CHECKSTYLE:OFF
final class AccountErrorListener extends EventReceiver
{
    /**
     * Owning AppContext, passed in by AppContext's constructor.
     */
    final AppContext appContext;
    
    AccountErrorListener(final AppContext appContext) {
        super();
        this.appContext = appContext;
    }
    
    @Override
    protected final void onEvent(final Context context, final Event2 event2) {
        switch (event2.getName()) {
            case "AccountErrorInfoEvent": {
                // The payload is read from the "data" key and cast straight to ErrorInfo, so a
                // sender must put an ErrorInfo there.
                final ErrorInfo errorInfo = (ErrorInfo) event2.get("data");
                ErrorInfo.ErrorCodeType duplicateUser = ErrorInfo.ErrorCodeType.DuplicateUser;
                duplicateUser = errorInfo.Type;
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    protected final EventFilter getFilter() {
        // This filter decides which broadcasts reach onEvent; an action must be added here before
        // onEvent can handle it.
        final EventFilter eventFilter = new EventFilter();
        eventFilter.addAction("AccountErrorInfoEvent");
        return eventFilter;
    }
}
