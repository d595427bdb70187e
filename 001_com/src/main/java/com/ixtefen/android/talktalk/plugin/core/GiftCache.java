/*
 * Caches the gift catalogue and the user's own gifts as a lazy singleton. Every static method
 * creates the instance on first use, and each public one is synchronized. The constructor loads
 * the catalogue from the "gift_cache" file, falling back to the bundled gifts.json asset, and then
 * loads the owned list from "my_gift_cache". Owned gifts are matched against the catalogue, so the
 * catalogue must be applied first. The save methods update memory and then rewrite the cache files
 * as JSON.
 */
package com.ixtefen.android.talktalk.plugin.core;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.veltenex.log.Logger;
import com.ixtefen.android.c.FileCache;
import com.ixtefen.android.talktalk.plugin.data.Gift;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.data.GiftList;
import com.ixtefen.android.talktalk.plugin.data.GiftListResponse;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// CHECKSTYLE:OFF
public final class GiftCache {
	private static GiftCache instance;
	private int giftVersion;
	private int myGiftVersion;
	private SparseArray<GiftInfo> giftsById;
	/**
	 * Catalogue in server order; giftsById indexes the same objects by giftId.
	 */
	private List<GiftInfo> allGifts;
	/**
	 * Subset of allGifts objects, with count set from the owned quantities.
	 */
	private List<GiftInfo> myGifts;

	private GiftCache() {
		giftVersion = 0;
		myGiftVersion = 0;
		giftsById = new SparseArray<GiftInfo>();
		allGifts = new ArrayList<GiftInfo>();
		myGifts = new ArrayList<GiftInfo>();
		Gson gson = AppContext.getInstance().getGson();
		byte[] bytes = FileCache.getInstance(AppContext.getInstance().getContext())
				.readFromCacheDir("gift_cache");

		// A missing file, or one of 2072576 bytes or more, is not parsed and the asset is used
		// instead.
		if (bytes == null || bytes.length >= 2072576) {
			this.loadGiftsFromAssets();
		} else {
			GiftListResponse response = null;
			try {
				response = gson.fromJson(new String(bytes), GiftListResponse.class);
			} catch (JsonSyntaxException e) {
				Logger.exception(e);
			}
			// Parse failure leaves response null, which also falls back to the asset.
			if (response != null) {
				this.applyGifts(response);
			} else {
				this.loadGiftsFromAssets();
			}
		}
		byte[] bytes2 = FileCache.getInstance(AppContext.getInstance().getContext())
				.readFromCacheDir("my_gift_cache");
		// No owned-gift cache means myGifts stays empty, so getGiftList returns the full
		// catalogue.
		if (bytes2 == null || bytes2.length >= 2072576) {
			return;
		}
		GiftList giftList = null;
		try {
			giftList = gson.fromJson(new String(bytes2), GiftList.class);
		} catch (JsonSyntaxException e) {
			Logger.exception(e);
		}
		// A null giftList from a parse failure is ignored by applyMyGifts.
		this.applyMyGifts(giftList);
	}

	@Nullable
	public static synchronized GiftInfo getGift(final int i) {
		if (GiftCache.instance == null) {
			GiftCache.instance = new GiftCache();
		}
		GiftInfo giftInfo;
		// The VIP gift is built fresh on each call with fixed values and never comes from the
		// cache; any other id missing from the catalogue returns null.
		if (i == GiftType.GIFT_VIP.getValue()) {
			giftInfo = new GiftInfo();
			giftInfo.giftId = GiftType.GIFT_VIP.getValue();
			giftInfo.silverCost = 250000;
			giftInfo.userGoldGain = 200000;
			giftInfo.expGain = 200000;
			giftInfo.giftName = "VIP";
		} else {
			giftInfo = GiftCache.instance.giftsById.get(i);
		}
		return giftInfo;
	}

	/**
	 * Returns a new list, so callers may change it. The owned gifts take priority, and the full
	 * catalogue is used only when none are owned.
	 */
	public static synchronized List<GiftInfo> getGiftList() {
		if (GiftCache.instance == null) {
			GiftCache.instance = new GiftCache();
		}
		final ArrayList<GiftInfo> list = new ArrayList<GiftInfo>();
		if (GiftCache.instance.myGifts.isEmpty()) {
			list.addAll(GiftCache.instance.allGifts);
		} else {
			list.addAll(GiftCache.instance.myGifts);
		}
		return list;
	}

	public static synchronized void saveGifts(GiftListResponse giftListResponse) {
		if (GiftCache.instance == null) {
			GiftCache.instance = new GiftCache();
		}
		GiftCache.instance.applyGifts(giftListResponse);
		final String json = AppContext.getInstance().getGson().toJson(giftListResponse);
		FileCache.getInstance(AppContext.getInstance().getContext()).writeToCacheDir("gift_cache",
				json.getBytes(), true);
	}

	public static synchronized void saveMyGifts(GiftList giftList) {
		if (GiftCache.instance == null) {
			GiftCache.instance = new GiftCache();
		}
		GiftCache.instance.applyMyGifts(giftList);
		final String json = AppContext.getInstance().getGson().toJson(giftList);
		FileCache.getInstance(AppContext.getInstance().getContext()).writeToCacheDir(
				"my_gift_cache", json.getBytes(), true);
	}

	/**
	 * Returns the catalogue's version number, not a count of gifts.
	 */
	public static synchronized int getGiftCount() {
		if (GiftCache.instance == null) {
			GiftCache.instance = new GiftCache();
		}
		return GiftCache.instance.giftVersion;
	}

	/**
	 * Returns the owned list's version, which clearMyGifts resets to 0.
	 */
	public static synchronized int getMyGiftCount() {
		if (GiftCache.instance == null) {
			GiftCache.instance = new GiftCache();
		}
		return GiftCache.instance.myGiftVersion;
	}

	/**
	 * On IOException the error is logged and the catalogue stays as it was, which is empty when
	 * called from the constructor.
	 */
	private void loadGiftsFromAssets() {
		try {
			final Gson gson = AppContext.getInstance().getGson();
			final InputStream open = AppContext.getInstance().getContext().getAssets()
					.open("gifts.json");
			final GiftListResponse giftListResponse = gson.fromJson(new BufferedReader(
					new InputStreamReader(open)), GiftListResponse.class);
			this.applyGifts(giftListResponse);
		} catch (IOException e) {
			Logger.exception(e);
		}
	}

	/**
	 * Replaces the version and both catalogue indexes with the response contents. A null response
	 * is logged and leaves them unchanged.
	 */
	private void applyGifts(final GiftListResponse giftListResponse) {
		if (giftListResponse == null) {
			Logger.error("");
			return;
		}
		this.giftVersion = giftListResponse.version;
		this.allGifts.clear();
		this.giftsById.clear();
		final Iterator<GiftInfo> iterator = giftListResponse.gifts.iterator();
		while (iterator.hasNext()) {
			final GiftInfo giftInfo = iterator.next();
			this.giftsById.append(giftInfo.giftId, giftInfo);
			this.allGifts.add(giftInfo);
		}
	}

	/**
	 * A null or empty list keeps the current owned gifts. For input {id 3 qty 5, id 4 qty 0, id 9
	 * qty -1}, ids 3 and 9 are kept. The result follows catalogue order, drops ids not in the
	 * catalogue, and lets a later duplicate id overwrite an earlier one.
	 */
	private void applyMyGifts(final GiftList giftList) {
		if (giftList == null || giftList.gifts == null || giftList.gifts.isEmpty()) {
			return;
		}
		this.myGifts.clear();
		final SparseArray<Gift> sparseArray = new SparseArray<Gift>();
		for (final Gift gift : giftList.gifts) {
			// -1 is kept, other non-positive quantities are skipped
			if (gift.quantity != -1 && gift.quantity <= 0) {
				continue;
			}
			sparseArray.put(gift.giftId, gift);
		}
		for (final GiftInfo giftInfo : this.allGifts) {
			if (sparseArray.get(giftInfo.giftId) != null) {
				// Sets count on the shared catalogue object, so the value is also seen through
				// getGift.
				giftInfo.count = sparseArray.get(giftInfo.giftId).quantity;
				this.myGifts.add(giftInfo);
			}
		}
		this.myGiftVersion = giftList.version;
	}

	/**
	 * Package-private; AppContext.clearAll calls it. Memory is reset at once, while the file is
	 * deleted asynchronously.
	 */
	static void clearMyGifts() {
		if (GiftCache.instance == null) {
			GiftCache.instance = new GiftCache();
		}
		FileCache.getInstance(AppContext.getInstance().getContext()).deleteFromCacheDirAsync(
				"my_gift_cache");
		GiftCache.instance.myGiftVersion = 0;
		GiftCache.instance.myGifts.clear();
	}
}
