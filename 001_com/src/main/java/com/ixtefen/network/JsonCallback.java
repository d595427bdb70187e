package com.ixtefen.network;

import org.json.JSONObject;

/** JSON response callback. */
public interface JsonCallback extends TypedCallback<JSONObject> {
}
