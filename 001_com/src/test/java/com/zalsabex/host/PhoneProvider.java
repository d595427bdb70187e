package com.zalsabex.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

/** A read-only provider of the phone's own data (its contacts, its photos): queries only. */
abstract class PhoneProvider extends ContentProvider {

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
