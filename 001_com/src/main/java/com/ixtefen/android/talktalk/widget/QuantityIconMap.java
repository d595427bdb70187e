/*
 * Maps gift quantities to string resources. Because LinkedHashMap keeps insertion order, iteration
 * yields the quantities from 999 down to 1.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.StringRes;

import java.util.LinkedHashMap;

final class QuantityIconMap extends LinkedHashMap<Integer, Integer> {
	QuantityIconMap() {
		put(999, StringRes.tt_quantity_999);
		put(520, StringRes.tt_quantity_520);
		put(99, StringRes.tt_quantity_99);
		put(66, StringRes.tt_quantity_66);
		put(30, StringRes.tt_quantity_30);
		put(10, StringRes.tt_quantity_10);
		put(3, StringRes.tt_quantity_3);
		put(1, StringRes.tt_quantity_1);
	}
}
