/*
 * Holds a list of post ids and a cursor start and converts them to and from a JSON string, so they
 * can be carried as text and restored later. toJson writes both values under fixed keys, and the
 * string constructor reads the same keys back into a new ArrayList.
 */
package com.zalsabex.bars.network.bar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPostInfoRequest$GetPostInfoRequestExtraInfo {
	private static final String KEY_POST_ID_LIST = "post_id_list";
	private static final String KEY_ORIGIN_CURSOR_START = "cursor_start";
	
	private List<Long> mServerPostIdListInfo;
	private int mCursorStart;
	
	public GetPostInfoRequest$GetPostInfoRequestExtraInfo(int cursorStart, List<Long> serverPostIdList) {
		mServerPostIdListInfo = serverPostIdList;
		mCursorStart = cursorStart;
	}
	
	public String toJson() {
		JSONObject jsonObjExtraInfo;
		String jsonStr = "";
		// On a JSONException the result stays the empty string, so callers get an empty string
		// rather than an exception.
		try {
			jsonObjExtraInfo = new JSONObject();
			JSONArray serverPostIdListInfoJSonArray = new JSONArray(mServerPostIdListInfo);
			jsonObjExtraInfo.put(KEY_POST_ID_LIST, serverPostIdListInfoJSonArray);
			jsonObjExtraInfo.put(KEY_ORIGIN_CURSOR_START, mCursorStart);
			jsonStr = jsonObjExtraInfo.toString();
		} catch (JSONException e) {
		}
		
		return jsonStr;
	}
	
	public GetPostInfoRequest$GetPostInfoRequestExtraInfo(String jsonStr) throws JSONException {
		// Throws JSONException if the text is not a JSON object, or if either key is missing or
		// holds the wrong type, such as a list entry that getLong cannot read as a number.
		final JSONObject jsonObjExtraInfo = new JSONObject(jsonStr);
		mCursorStart = jsonObjExtraInfo.getInt(KEY_ORIGIN_CURSOR_START);
		final JSONArray serverPostIdListArr = jsonObjExtraInfo.getJSONArray(KEY_POST_ID_LIST);
		mServerPostIdListInfo = new ArrayList<Long>();
		for(int i = 0 ; i < serverPostIdListArr.length() ; i ++){
			mServerPostIdListInfo.add(serverPostIdListArr.getLong(i));
		}
	}
	
	public  int getCursorStart() {
		return mCursorStart;
	}
	
	public List<Long> getServerPostIdList(){
		return mServerPostIdListInfo;
	}
}
