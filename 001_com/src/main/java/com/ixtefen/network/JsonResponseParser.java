/*
 * Parses a raw response's text into a JSONObject.
 */
package com.ixtefen.network;

import com.zalsabex.sdk.helper.BBLogger;

import org.json.JSONException;
import org.json.JSONObject;

/** Convert RawResponse to JSON object. */
public final class JsonResponseParser implements ResponseMapper {

  private static JSONObject parseJson(final RawResponse raw) {
    JSONObject json;
    try {
      json = new JSONObject(raw.getText());
    } catch (final JSONException e) {
      BBLogger.e(e);
      // Malformed text is logged and yields null instead of throwing.
      json = null;
    }
    return json;
  }

  @Override
  public final Object transform(final Object param) {
    // Input must be a RawResponse or the cast fails.
    return parseJson((RawResponse) param);
  }
}
