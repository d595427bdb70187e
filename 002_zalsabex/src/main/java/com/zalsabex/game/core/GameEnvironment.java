/*
 * Adapts host-application singletons to every environment interface of the game core by delegating
 * each call to the matching host manager or helper. Apart from the two executors, which wrap the
 * main and worker loops, it keeps no state of its own. GameContext creates one instance and shares
 * it across all of its getters.
 */
package com.zalsabex.game.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.base.BaseApplication;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.manager.ImageLoader;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.UserAccount;
import com.veltenex.net.TcpClient;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;

/**
 * Implementation of the environment interfaces, backed by the host application.
 */
public final class GameEnvironment implements AppEnvironment, StringResolver, BitmapLoader, BitmapCache, Logger, BinaryVerifier, AppResources, UserInfoProvider {
    /**
     * Both executors hold a reference back to this environment and post to the host main loop and
     * worker loop respectively.
     */
    public TaskExecutor mainExecutor = new MainLooperExecutor(this);
    public TaskExecutor workerExecutor = new WorkerLooperExecutor(this);

    @Override
    public final Context getContext() {
        return BaseApplication.getInstance().getApplicationContext();
    }

    @Override
    public final PackageManager getPackageManager2() {
        return BaseApplication.getInstance().getPackageManager();
    }

    @Override
    public final Pair<Integer, Integer> getScreenSize() {
        // Width is the first element of the pair and height the second.
        return new Pair<Integer, Integer>(ResourceHelper.getScreenWidth(), ResourceHelper.getScreenHeight());
    }

    @Override
    public final String getAppName(int appId) {
        return ResourceHelper.getString(appId);
    }

    @Override
    public final int getResourceId(int resourceIdentifier) {
        return ResourceHelper.getResourceId(resourceIdentifier);
    }

    @Override
    public final Drawable getDrawable(int drawableIdentifier) {
        return ResourceHelper.getDrawable(drawableIdentifier);
    }

    @Override
    public final long getServerTime() {
        return TimeUtil.getNowMillis();
    }

    @Override
    public final String getLocale() {
        return LocaleHelper.getCurrentLocale().toString();
    }

    @Override
    public final String getCountry() {
        // The country comes from the signed-in account's phone number, with "SG" passed as the
        // second argument of the region lookup.
        return PhoneRegionHelper.getRegionFromCode(UserAccount.getInstance().getPhoneNumber(), "SG");
    }

    @Override
    public final Bitmap loadBitmap(Uri uri, int width, int height, boolean noCache) {
        // Delegates to the host bitmap cache's center-inside JPEG loader with the given width and
        // height.
        return com.veltenex.manager.core.BitmapCache.getInstance().loadJpegCenterInside(uri, width, height, true);
    }

    @Override
    public final boolean verify(byte[] data) {
        // The result is the TCP client's return value for sending these bytes.
        return TcpClient.getInstance().sendBytes(data);
    }

    @Override
    public final void fetchUserInfo(int userId, DataCallback<BBUserInfo> callback) {
        // The cached entry must be non-null, since isValidVersion is called on it directly.
        BBUserInfo memberInfo = ClubMemberManager.getInstance().getUserInfo(userId);
        // an outdated entry is reported now and again once the refresh completes
        if(!memberInfo.isValidVersion()) {
            // When run, the task re-reads the member cache and calls this same callback, so
            // callers must accept two onFinish calls for a stale user.
            ClubMemberManager.getInstance().requestUserInfo(userId, new UserInfoFetchTask(this, userId, callback));
        }

        // Reported as SUCCESS whether or not a refresh was started.
        callback.onFinish(memberInfo, ResponseCode.SUCCESS);
    }

    @Override
    public final int getCurrentUserId() {
        return UserAccount.getInstance().getUserId();
    }

    @Override
    public final String resolveString(String key) {
        // Maps a key to the host storage's web path; GameImageStore uses this to turn encoded ids
        // into file paths.
        return StoragePaths.getInstance().getWebPath(key);
    }

    @Override
    public final void putBitmap(String key, Bitmap bitmap) {
        // Both cache methods go through the host image loader, so bitmaps stored here are the ones
        // the host's getBitmap returns.
        ImageLoader.getInstance().putBitmap(key, bitmap);
    }

    @Override
    public final Bitmap getBitmap(String key) {
        return ImageLoader.getInstance().getBitmap(key);
    }
}
