/*
 * Gson holder for a JSON cid array; the list starts empty, not null.
 */
package com.zalsabex.buzz.dispatch;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CidListHolder {
	@SerializedName("cid") private ArrayList<Integer> cids = new ArrayList<Integer>();

	public ArrayList<Integer> getCids() {
		return cids;
	}
}
