/*
 * Runs a JSON request through the shared Volley RequestQueue from GameContext. The handler's key
 * is the command that start() registers. A successful response goes to that handler, while a
 * Volley error goes straight to the listeners with a ResponseCode chosen by the error's class.
 */
package com.zalsabex.game.network;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.protocol.base.JsonMessageHandler;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class VolleyJsonRequest<T> extends NetworkRequest<T> implements Response.ErrorListener, Response.Listener {

    private JsonMessageHandler responseHandler;
    private static RequestQueue volleyQueue;
    /**
     * Only NoConnectionError and TimeoutError have their own codes here.
     */
    private static final HashMap<Class, ResponseCode> errorCodes;

    static {
        volleyQueue = GameContext.getInstance().getRequestQueue();
        errorCodes = new HashMap<Class, ResponseCode>();
        errorCodes.put(NoConnectionError.class, ResponseCode.NO_CONNECTION);
        errorCodes.put(TimeoutError.class, ResponseCode.NETWORK_TIMEOUT);
    }

    public VolleyJsonRequest(JsonMessageHandler handler) {
        super(handler.getKey());
        volleyQueue.start();
        this.responseHandler = handler;
    }

    @Override
    public void startRequest() {
        final String url = getUrl();
        // With a null request body, Volley's JsonObjectRequest sends a GET; this object is both
        // the response listener and the error listener.
        JsonObjectRequest request = new JsonObjectRequest(url, null, this, this);
        volleyQueue.add(request);
    }

    @Override
    public final void onResponse(Object o) {
        JSONObject json = (JSONObject) o;
        // Listeners are not notified here; the result reaches them only through fire, under the
        // handler's key.
        responseHandler.handleResponse(json);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final ResponseCode defaultCode = ResponseCode.ERROR_UNKNOWN;
        Class cls = error.getClass();
        // The lookup matches the exact class: a TimeoutError gives NETWORK_TIMEOUT, while an
        // AuthFailureError or ServerError gives ERROR_UNKNOWN.
        final ResponseCode code = errorCodes.containsKey(cls) ? errorCodes.get(cls) : defaultCode;
        notifyRequestListeners(null, code);
    }

    protected abstract String getUrl();
}
