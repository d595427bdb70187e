/*
 * Lazily created shared parser whose getByteContent returns the given bytes unchanged; getInstance
 * is synchronized so concurrent first calls make one instance.
 */
package com.zalsabex.club.data;

import com.veltenex.chat.BaseContentParser;
import com.veltenex.chat.ContentParser;

public class BTCContentParser extends BaseContentParser {

	private static BTCContentParser instance;

	public BTCContentParser() {
	}

	public byte[] getByteContent(byte[] content) {
		return content;
	}

	public synchronized static BTCContentParser getInstance() {
		if (instance == null) {
			instance = new BTCContentParser();
		}

		return instance;
	}

}
