package com.veltenex.chatcodec;

import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a JSON object bundled as a raw resource.
 */
public final class RawJsonLoader {

	private RawJsonLoader() {
	}

	/**
	 * The object in the raw resource, or null when it can't be read or parsed.
	 */
	public static JSONObject load(int rawId) {
		InputStream in = null;
		try {
			in = AppContext.getContext().getResources().openRawResource(rawId);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return new JSONObject(new String(out.toByteArray(), "UTF-8"));
		} catch (IOException e) {
			Logger.logException(e);
		} catch (JSONException e) {
			Logger.logException(e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
		return null;
	}

	public static JSONObject loadJson(int rawId) {
		return load(rawId);
	}
}
