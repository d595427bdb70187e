/*
 * Starts sticker downloads and tracks which sticker packages are in progress. downloadPackage
 * registers a PackageDownloadTask in pendingPackages and requests every uncached sticker of the
 * package; the listeners for those requests feed StickerThumbnailTask. removePending takes a task
 * out again when a download or thumbnail step fails. Cache checks look for a file at the
 * StoragePaths sticker path, named from the URL through BytesFormatter.toFileName.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.log.BytesFormatter;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.orm.main.UserDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class StickerManager {

    /**
     * Static route into the private synchronized removePending, used by StickerPackageListener and
     * StickerThumbnailTask.
     */
    static void removePendingPackage(StickerManager manager, PackageDownloadTask task) {
        manager.removePending(task);
    }

    public static StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }
        return instance;
    }

    private static StickerManager instance = null;

    private StickerManager() {}

    /**
     * Incremented before each single-sticker download to make its "stk.i." key unique; it starts
     * at the current Unix time.
     */
    private int downloadSeq = TimeUtils.currentUnixSeconds();

    /**
     * The task is registered before any download starts, so isPackageDownloading reports the
     * package at once. Stickers already on disk get no download, and if all of them are cached no
     * request is made at all.
     */
    public final synchronized void downloadPackage(BBStickerPackageInfo bBStickerPackageInfo) {
        PackageDownloadTask task = new PackageDownloadTask(this, bBStickerPackageInfo);
        this.pendingPackages.add(task);
        List<BBStickerInfo> stickers = UserDatabase.getInstance().stickerDao.getByPackageName(bBStickerPackageInfo.getPackageName());
        for (BBStickerInfo sticker: stickers) {
            String stickerName = sticker.getPackageName() + '/' + sticker.getFileName();
            String stickerUrl = StickerManager2.buildStickerUrl(stickerName);
            if (!isStickerCached(stickerUrl)) {
                StickerPackageListener listener = new StickerPackageListener(stickerName, task);
                DownloadManager.getInstance().downloadWithKey(stickerUrl, "stk." + stickerName, listener);
            }
        }
    }

    /**
     * Skips the download when the file already exists; unlike downloadPackage, it keys the request
     * by a counter rather than by the sticker name.
     */
    public final void downloadSticker(String stickerUrl) {
        String name = BytesFormatter.toFileName(stickerUrl);
        String path = StoragePaths.getInstance().getStickerPath(name);

        StoragePaths.getInstance();
        if (!StoragePaths.fileExists(path)) {
            StickerImageListener listener = new StickerImageListener(stickerUrl);
            downloadSeq++;
            DownloadManager.getInstance().downloadWithKey(stickerUrl, "stk.i." + downloadSeq, listener);
        }
    }

    ArrayList<PackageDownloadTask> pendingPackages = new ArrayList<>();

    /**
     * Matches by package name rather than by object, so a different BBStickerPackageInfo for the
     * same package also counts.
     */
    public final synchronized boolean isPackageDownloading(BBStickerPackageInfo info) {
        for (PackageDownloadTask task: pendingPackages) {
            if (info.getPackageName().equals(task.packageInfo.getPackageName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns {cached, total} for the package: 3 of 8 stickers on disk gives [3, 8], and a package
     * with no stickers gives [0, 0].
     */
    public static int[] getDownloadProgress(BBStickerPackageInfo info) {
        List<BBStickerInfo> stickers = UserDatabase.getInstance().stickerDao.getByPackageName(info.getPackageName());
        int counter = 0;
        for (BBStickerInfo sticker : stickers) {
            if (isStickerCached(StickerManager2.stripSizePrefix(StickerManager2.buildStickerUrl(sticker.getStickerName())))) {
                counter++;
            }
        }
        return new int[]{counter, stickers.size()};
    }

    private static boolean isStickerCached(String url) {
        String name = BytesFormatter.toFileName(StickerManager2.stripSizePrefix(url));
        String path = StoragePaths.getInstance().getStickerPath(name);
        File file = new File(path);
        return file.isFile();
    }

    private synchronized void removePending(PackageDownloadTask task) {
        pendingPackages.remove(task);
    }
}
