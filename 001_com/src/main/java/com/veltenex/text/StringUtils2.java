/*
 * Upper-cases the first character using ResourceUtil's locale and keeps the rest. Null and empty
 * input are returned unchanged.
 */
package com.veltenex.text;

import android.text.TextUtils;

import com.veltenex.log.ResourceUtil;

public final class StringUtils2 {
	public static String capitalize(String s) {

		if (!TextUtils.isEmpty(s)) {
			String firstChar = s.substring(0, 1).toUpperCase(
					ResourceUtil.getLocale());
			// A one-character string has no remainder to append.
			if (s.length() == 1) {
				s = firstChar;
			} else {
				s = firstChar + s.substring(1);
			}
		}

		return s;
	}
}
