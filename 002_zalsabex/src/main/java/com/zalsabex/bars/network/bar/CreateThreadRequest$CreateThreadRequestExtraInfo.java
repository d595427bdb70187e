package com.zalsabex.bars.network.bar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The extra info a create-thread request is saved with in the bar sending table: a JSON object
 * holding the bar the thread is written in, under bar_id.
 */
public class CreateThreadRequest$CreateThreadRequestExtraInfo {
	private static final String KEY_BAR_ID = "bar_id";

	private int mBarId;

	/**
	 * Reads the saved JSON; a missing or unreadable one leaves the bar id -1.
	 */
	public CreateThreadRequest$CreateThreadRequestExtraInfo(String json) {
		mBarId = -1;
		if (json == null || json.length() == 0) {
			return;
		}
		try {
			mBarId = new JSONObject(json).optInt(KEY_BAR_ID, -1);
		} catch (JSONException e) {
			mBarId = -1;
		}
	}

	public int getBarId() {
		return mBarId;
	}
}
