/*
 * Keeps per-user avatar files in StoragePaths' avatar directory: a small one named by the user id
 * and a large one with "-large" appended. It saves bytes to these files and uploads them, and it
 * loads images through Picasso after AppConfig.resolveUri. loadAll chains the uploads for each
 * user, small file first and then the large file through AvatarBatchLoadTask, and a shared
 * AtomicInteger counts the finished users until onDone is posted. The image loaders either block
 * on get() and return a bitmap or null, or load asynchronously into a Picasso Target.
 */
package com.veltenex.manager;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.support.v4.content.FileProvider;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.data.HexLong;
import com.veltenex.data.RequestId;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.file.FileTransferManager;
import com.veltenex.manager.file.UploadManager;
import com.veltenex.util.HexUtils;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Avatar cache: stores small and large avatar files and loads them as bitmaps.
 */
public final class AvatarCache {

    private static AvatarCache instance = null;
    private Set<Long> smallLoaded = new HashSet<>(5);
    private Set<Long> largeLoaded = new HashSet<>(5);

    public static AvatarCache getInstance() {
        if (instance == null) {
            instance = new AvatarCache();
        }
        return instance;
    }

    private AvatarCache() {
    }

    /**
     * An id present in only one of the two sets counts as not cached.
     */
    public boolean isCached(long userId) {
        return smallLoaded.contains(userId) && largeLoaded.contains(userId);
    }

    /**
     * The file name is the decimal id, so user 42 maps to the avatar path for "42", and
     * getLargePath maps the same user to "42-large".
     */
    private static String getSmallPath(Long userId) {
        String avatarFileName = userId.toString();
        return StoragePaths.getInstance().getAvatarPath(avatarFileName);
    }

    public static String getLargePath(Long userId) {
        String avatarFileName = userId.toString() + "-large";
        return StoragePaths.getInstance().getAvatarPath(avatarFileName);
    }

    // key layout: hash bits << 40 | user id << 8 | low byte of a request id
    public static long buildKey(byte[] data, long userId) {
        // The hex string must have at least 32 characters, or substring(16, 32) throws
        // StringIndexOutOfBoundsException.
        String md5DataStr = HexUtils.toHexString(data);
        String highBits = md5DataStr.substring(0, 16);
        String lowBits = md5DataStr.substring(16, 32);

        // The two 16-character halves are read as longs through HexLong and XORed into a single
        // 64-bit value.
        HexLong highLong = new HexLong(highBits);
        HexLong lowLong = new HexLong(lowBits);
        long key = highLong.value() ^ lowLong.value();
        // Shifting by 40 keeps only the low 24 bits of the XOR, a user id below 2^32 fills bits 8
        // to 39, and the request byte fills bits 0 to 7. Example: an XOR ending in 0xABCDEF, user
        // id 5 and request byte 0x12 give 0xABCDEF0000000512.
        return (key << 40) | (userId << 8) | (new RequestId().next() & 0xffL);
    }

    public final void saveSmall(byte[] data, long userId) {
        String path = getSmallPath(userId);
        try {
            // An IOException is logged and swallowed, so callers cannot tell whether the file was
            // written, and saveLarge behaves the same way.
            BitmapCache.getInstance().saveFile(path, data, data.length);
        } catch (IOException e) {
            Logger.logException(e);
        }
    }

    public final void saveLarge(byte[] data, long userId) {
        String path = getLargePath(userId);
        try {
            BitmapCache.getInstance().saveFile(path, data, data.length);
        } catch (IOException e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns true only when both synchronous uploads report success: the small file under the key
     * "<id>" and then the large file under "<id>-large".
     */
    public final boolean isStored(long userId) {
        boolean isStored = true;

        String filePath = getSmallPath(userId);
        byte[] data = FileSystemManager.getInstance().readBytes(filePath);

        boolean result = FileTransferManager.getInstance().uploadSync(String.valueOf(userId), data);
        if (!result) { // if the small image fails, the large one is not tried
            isStored = false;
        } else {
            filePath = getLargePath(userId);
            byte[] largeData = FileSystemManager.getInstance().readBytes(filePath);
            isStored = FileTransferManager.getInstance().uploadSync(String.valueOf(userId) + "-large",
                    largeData);
        }
        return isStored;
    }

    /**
     * Performs the same two-step upload as isStored, but with bytes the caller supplies instead of
     * bytes read from the avatar files.
     */
    public static boolean matchesStored(long userId, byte[] data, byte[] largeData) {
        boolean result = FileTransferManager.getInstance().uploadSync(String.valueOf(userId), data);
        if (!result) { // if the small image fails, the large one is not tried
            return false;
        } else {
            return FileTransferManager.getInstance().uploadSync(String.valueOf(userId) + "-large",
                    largeData);
        }
    }

    /**
     * loadAll replaces this field instead of resetting it, so tasks from an earlier batch keep
     * counting on their own counter. It is null until loadAll first runs with a non-empty list.
     */
    AtomicInteger pendingCount;

    /**
     * For each user, the small file is uploaded first; on success AvatarBatchLoadTask uploads the
     * large one, and on that success BatchCompleteTask counts the user. onDone is posted once all
     * total users have finished. Any failed upload posts onFail through LoopScheduler, and a batch
     * with a failure never reaches total, so onDone is not posted for that batch.
     */
    @Deprecated
    public final void loadAll(final @NonNull ArrayList<Long> userTokens, final Runnable onDone,
                              final Runnable onFail) {
        // An empty list runs onDone directly on the calling thread, not through LoopScheduler, and
        // creates no counter.
        if (userTokens.size() == 0) {
            onDone.run();
            return;
        }

        // A new counter for every batch; its tasks keep it, and BatchCompleteTask compares it with
        // total.
        pendingCount = new AtomicInteger(0);
        final int total = userTokens.size();

        for (final Long userToken : userTokens) {
            getInstance();

            UploadCallback cbsmall2 = new UploadCallback(new BatchCallbackTask(this, onFail),
                    new AvatarBatchLoadTask(this, userToken, total, onDone, onFail));

            String path = getSmallPath(userToken);
            // The loop starts each user's upload without waiting for the previous user's uploads,
            // so the shared count is kept in an AtomicInteger.
            UploadManager.getInstance().uploadFile(String.valueOf(userToken), path, cbsmall2);
        }
    }

    /**
     * Blocks while Picasso fetches the image, so it must not run on the main thread, where
     * Picasso's get() throws. An IOException yields null instead of an exception.
     */
    public static Bitmap loadBitmap(String name) {
        Bitmap bitmap = null;
        try {
            bitmap = AppContext.getPicasso().load(AppConfig.resolveUri(name)).get();
        } catch (IOException e) {
            // ignored, null is returned
        }
        return bitmap;
    }

    /**
     * Returns at once; the target receives the loaded or failed callback later.
     */
    public static void loadInto(String name, Target target) {
        AppContext.getPicasso().load(AppConfig.resolveUri(name)).into(target);
    }

    /** Loads the picture into the target, which gets the placeholder while it loads. */
    public static void loadInto(String name, android.graphics.drawable.Drawable placeholder, Target target) {
        AppContext.getPicasso().load(AppConfig.resolveUri(name)).placeholder(placeholder).into(target);
    }

    /**
     * Produces a size-by-size square: onlyScaleDown leaves smaller images unenlarged, and
     * centerCrop cuts off the overflow. For example, a 400x200 image with size 100 is scaled to
     * 200x100 and its middle 100x100 is kept.
     */
    public static void loadResized(String name, int size, Target target) {
        AppContext.getPicasso().load(AppConfig.resolveUri(name)).resize(size, size).onlyScaleDown().centerCrop().into(target);
    }

    /**
     * The target ignores every callback, so the only effect is that Picasso runs the request.
     */
    public final void preload(final String name) {
        Target target = new EmptyImageTarget(this);
        AppContext.getPicasso().load(AppConfig.resolveUri(name)).into(target);
    }

    /**
     * Loads an avatar file through the share provider's content uri.
     *
     * @param url The avatar name
     */
    public static void shareAvatar(String url, Target target) {
        // Unlike the other loaders, this one turns the name into a local avatar file and serves it
        // through FileProvider. getUriForFile throws IllegalArgumentException if that path lies
        // outside the provider's configured roots.
        String path = StoragePaths.getInstance().getAvatarPath(url);
        Uri uri = FileProvider.getUriForFile(AppContext.getApplication(),
                AppConfig.packageName + ".share.avatar", new File(path));
        AppContext.getPicasso().load(uri).into(target);
    }

    /**
     * Blocks like loadBitmap. Either the fetched bitmap or, when the fetch fails or gives null,
     * the default avatar is passed to BitmapCache.cropCircle with half its width and half its
     * height.
     */
    public static Bitmap getCircleAvatar(Long userToken) {
        String url = String.valueOf(userToken);
        Bitmap bitmap = null;
        try {
            // Any exception, not only IOException, is logged here, and the method falls through to
            // the default avatar.
            bitmap = AppContext.getPicasso().load(AppConfig.resolveUri(url)).get();
        } catch (Exception e) {
            Logger.logException(e);
        }

        Bitmap mBitmapMask;
        if (bitmap != null) {
            mBitmapMask = BitmapCache.getInstance().cropCircle(bitmap, bitmap.getWidth()/2, bitmap.getHeight()/2);
        } else {
            // The default resource must be a BitmapDrawable, or this cast throws
            // ClassCastException.
            bitmap = ((BitmapDrawable) ResourceUtil.getDrawable(DrawableRes.avatar_def)).getBitmap();
            mBitmapMask = BitmapCache.getInstance().cropCircle(bitmap, bitmap.getWidth()/2, bitmap.getHeight()/2);
        }
        return mBitmapMask;
    }

    /**
     * Blocking load of the "<id>-large" image, resized to exactly width by height only when the
     * original is larger. An IOException is logged and null is returned.
     */
    @WorkerThread
    public static Bitmap loadLargeBitmap(long userId, int width, int height) {
        String url = String.valueOf(userId) + "-large";
        Bitmap bitmap = null;
        try {
            bitmap = AppContext.getPicasso().load(AppConfig.resolveUri(url)).resize(width, height).onlyScaleDown().get();
        } catch (IOException e) {
            Logger.logException(e);
        }
        return bitmap;
    }
}
