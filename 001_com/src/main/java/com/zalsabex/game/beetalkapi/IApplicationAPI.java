package com.zalsabex.game.beetalkapi;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The application facts the game and club modules read through ApiManager.getApplicationAPI().
 */
public interface IApplicationAPI {

	Context getApplicationContext();

	PackageManager getPackageManager();

	long getMilliNow();

	String getLocale();

	String getUserCountryCode();

	String getCountry();
}
