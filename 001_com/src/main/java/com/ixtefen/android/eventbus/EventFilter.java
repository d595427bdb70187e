package com.ixtefen.android.eventbus;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The class filters for mapping events to receivers.
 * Some parts of the filter paradigm are not present, this is simply a routing over event actions.
 *
 * <p>The booked actions become attached to the EventBus2 instance when the receiver is registered.
 */
public final class EventFilter {

    private final ArrayList<String> actions;

    /**
     * Blank construction of an event filter.
     */
    public EventFilter() {
        actions = new ArrayList<>();
    }

    /**
     * Construction of an event filter booking one action.
     *
     * @param action first action to add
     */
    public EventFilter(String action) {
        actions = new ArrayList<>();
        addAction(action);
    }

    public final void addAction(String action) {
        if (!actions.contains(action)) {
            actions.add(action.intern());
        }
    }

    public final int countActions() {
        return actions.size();
    }

    public final String getAction(int index) {
        return actions.get(index);
    }

    /**
     * Returns whether the filter will allow the action to be passed.
     *
     * @param action target to check
     * @return 1 if the action is booked, otherwise -1
     */
    public final int matchAction(String action) {
        return !TextUtils.isEmpty(action) && actions.contains(action) ? 1 : -1;
    }
}
