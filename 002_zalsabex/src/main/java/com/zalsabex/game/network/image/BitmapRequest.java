/*
 * Downloads one image through the shared Volley RequestQueue. Volley's callbacks pass the decoded
 * Bitmap, or an ERROR_UNKNOWN failure, straight to the listeners. start() still registers the
 * command DUMMY, and notifying the listeners removes it again.
 */
package com.zalsabex.game.network.image;

import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.network.NetworkRequest;

public final class BitmapRequest extends NetworkRequest<Bitmap> implements
        Response.ErrorListener, Response.Listener<Bitmap> {

    private static RequestQueue volleyQueue;
    private final String url;
    private final int width;
    private final int height;

    // Initialize network queue reference.
    static {
        volleyQueue = GameContext.getInstance().getRequestQueue();
        // The queue is started once, when the class is first loaded.
        volleyQueue.start();
    }

    public BitmapRequest(String url, int width, int height) {
        super("DUMMY");
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    protected final void startRequest() {
        // Width and height set Volley's maximum decode size, where 0 means no limit on that side;
        // RGB_565 stores no alpha and uses two bytes per pixel.
        final ImageRequest request = new ImageRequest(url, this, width, height, Bitmap.Config.RGB_565, this);
        volleyQueue.add(request);
    }

    @Override
    public final void onResponse(Bitmap response) {
        notifyRequestListeners(response, ResponseCode.SUCCESS);
    }

    @Override
    public final void onErrorResponse(VolleyError vError) {
        // Every Volley error maps to this one code, unlike the class-based mapping in
        // VolleyJsonRequest.
        notifyRequestListeners(null, ResponseCode.ERROR_UNKNOWN);
    }
}
