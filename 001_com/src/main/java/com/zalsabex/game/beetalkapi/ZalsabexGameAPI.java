/*
 * Adapter that implements several game-facing interfaces by passing each call to an app-wide
 * helper or singleton manager: resources, time, locale, image cache, TCP client, user info and
 * storage paths. Apart from the UI loop object it holds no state, so each call reads live values
 * from those managers. Callers reach it through ApiManager, which hands out this one instance
 * under each interface type.
 */
package com.zalsabex.game.beetalkapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopExecutor;
import com.veltenex.net.TcpClient;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.UserInfoManager;

public class ZalsabexGameAPI implements IApplicationAPI, IFileSystemAPI, IImageManagerAPI, ILoggingAPI, INetworkAPI, IResourceAPI, IUserInfoAPI {

	public ILoopAPI UILoop = new ILoopAPI() {

		@Override
		public void runOnUIThread(Runnable runnable) {
			LoopExecutor.getUIHandler().postAtFront(runnable);
		}
	};

	@Override
	public Context getApplicationContext() {
		return AppContext.getApplication().getApplicationContext();
	}

	@Override
	public PackageManager getPackageManager() {
		return AppContext.getApplication().getPackageManager();
	}

	@Override
	public Pair<Integer, Integer> getScreenSize() {
		return new Pair<Integer, Integer>(ResourceUtil.getScreenWidth(), ResourceUtil.getScreenHeight());
	}

	@Override
	public String getString(int resId) {
		return ResourceUtil.getString(resId);
	}

	@Override
	public Bitmap getBitmap(int resId) {
		return null;
	}

	@Override
	public int getColor(int colorId) {
		return ResourceUtil.getColor(colorId);
	}

	@Override
	public Drawable getDrawable(int resId) {
		return ResourceUtil.getDrawable(resId);
	}

	@Override
	public long getMilliNow() {
		return TimeUtils.nowMillis();
	}

	@Override
	public String getLocale() {
		return LocaleHelper.getCurrentLocale().toString();
	}
	
	@Override
	public String getUserCountryCode() {
		// The region comes from the account value, with "SG" given as the fallback argument;
		// getCountry makes the same call, so the two methods return the same value.
		return PhoneRegionHelper.getRegionFromCode(MyInfoManager.getInstance().getAccount2(), "SG");
	}
	
	@Override
	public String getCountry() {
		return PhoneRegionHelper.getRegionFromCode(MyInfoManager.getInstance().getAccount2(), "SG");
	}

	@Override
	public void exception(final Exception e) {
		Logger.error(e);
	}

	/**
	 * The info and debug methods ignore their arguments; only exception writes to the log.
	 */
	@Override
	public void info(final String format, final Object... args) {
	}
	
	@Override
	public void debug(final String format, final Object... args) {
	}

	@Override
	public Bitmap loadJpegCenterInside(final Uri uri, final int width, final int height, final boolean async) {
		return BitmapCache.getInstance().loadJpegCenterInside(uri, width, height, async);
	}
	
	@Override
	public boolean sendRawData(final byte[] data) {
		// The result is whatever the TCP client reports for the send, and the byte array is passed
		// on as given, with nothing added here.
		return TcpClient.getInstance().sendBytes(data);
	}
	
	@Override
	public void getUserInfo(final int userId, final DataCallback<BBUserInfo> callback) {
		// The cached entry is handed to the callback straight away. If its version is not valid, a
		// request is also started, and when that finishes the callback runs a second time with the
		// re-read entry. A caller can therefore get onFinish once or twice, and both calls report
		// SUCCESS.
		final BBUserInfo bbUserInfo = UserInfoManager.getInstance().getUserInfo(userId);
		if (!bbUserInfo.isValidVersion()) {
			UserInfoManager.getInstance().requestUserInfo(userId, new Runnable() {
				@Override
				public void run() {
					BBUserInfo bbUserInfo = UserInfoManager.getInstance().getUserInfo(userId);
					callback.onFinish(bbUserInfo, ResponseCode.SUCCESS);
				}
			});
		}
		callback.onFinish(bbUserInfo, ResponseCode.SUCCESS);
	}
	
	@Override
	public int getMyUserId() {
		return MyInfoManager.getInstance().getUserId2();
	}
	
	@Override
	public String getFilePath(final String fileName) {
		return StoragePaths.getInstance().getWebPath(fileName);
	}

}
