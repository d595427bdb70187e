package com.veltenex.util;

import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's strings and bundled raw JSON, read through ResourceUtil. */
public final class ResourceUtils {

	private ResourceUtils() {
	}

	public static String getString(int id) {
		return ResourceUtil.getString(id);
	}

	public static String getString(int id, Object... args) {
		return ResourceUtil.formatString(id, args);
	}

	public static String getFormattedString(int id, Object... args) {
		return ResourceUtil.formatString(id, args);
	}

	/** Parses a raw resource as a JSON object; null when it can't be read or parsed. */
	public static JSONObject loadJson(int rawId) {
		try (InputStream in = ResourceUtil.getResources().openRawResource(rawId)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return new JSONObject(out.toString("UTF-8"));
		} catch (IOException | JSONException e) {
			Logger.error("unable to load json resource %d", rawId);
			return null;
		}
	}
}
