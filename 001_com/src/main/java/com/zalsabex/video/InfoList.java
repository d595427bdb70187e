/*
 * Holds the list deserialized from the JSON key "infos"; the getter returns that same list, not a
 * copy.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class InfoList extends BaseResponse {

	@SerializedName("infos")
	private ArrayList<HashtagInfo> infos = new ArrayList<>();

	public final ArrayList<HashtagInfo> getInfos() {
		return this.infos;
	}

}
