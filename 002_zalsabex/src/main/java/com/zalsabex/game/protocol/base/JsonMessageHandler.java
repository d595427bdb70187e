/*
 * Base class for JSON response handlers: handleResponse runs the subclass parser and dispatches
 * the parsed object, or null, under the subclass key. Only JSONException is caught, so any other
 * exception from parseResponse reaches the caller and no event is sent.
 */
package com.zalsabex.game.protocol.base;

import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.veltenex.network.event.EventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonMessageHandler {
    Logger logger;

    public JsonMessageHandler() {
        logger = GameContext.getInstance().getLogger();
    }

    public abstract String getKey();
    protected abstract Object parseResponse(JSONObject response) throws JSONException;

    public final void handleResponse(JSONObject data) {
        Object response = null;
        try {
            response = parseResponse(data);
        } catch (JSONException e) {
            // a malformed response is dispatched as null
        }
        EventDispatcher.dispatch(getKey(), response);
    }
}
