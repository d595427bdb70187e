/*
 * Turns a finished download into a JSONObject: the bytes are decoded as UTF-8, parsed, and handed
 * to the subclass's onJSonObject. Invalid JSON, or a JSONException thrown by the subclass, is only
 * logged. The other callbacks do nothing unless overridden.
 */
package com.veltenex.manager.file;

import com.veltenex.log.Logger;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonDownloadHandler implements DownloadCallback2 {
    protected abstract void onJSonObject(JSONObject jSONObject) throws JSONException;

    @Override
    public void onError(int i) {
    }

    @Override
    public void onFinish(byte[] bArr, int i) {
        try {
            onJSonObject(new JSONObject(new String(bArr, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            Logger.exception(e);
        } catch (JSONException e) {
            Logger.exception(e);
        }
    }

    public void onDownloading(int i, int i2) {
    }

    public void onDestroy() {
    }
}
