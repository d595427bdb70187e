/*
 * Builds file paths for the app's media and data folders and creates each folder on first use.
 * Most folders sit under the internal files directory. The download temp folder sits under an
 * external zalsabex folder, and getCacheDownloadPath uses the cache directory. Each folder path is
 * computed and created once, then cached in a field. resetPaths recreates both roots and clears
 * those fields so the next getter rebuilds and recreates its folder. The instance is built when
 * the class loads, so AppContext's application must already exist by then.
 */
package com.veltenex.manager;

import android.net.Uri;
import android.os.Environment;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;

import java.io.File;
import java.io.IOException;

public final class StoragePaths
{
    /**
     * Created eagerly at class initialization rather than on the first getInstance, so no locking
     * is needed.
     */
    private static StoragePaths s_instance = new StoragePaths();
    private String _internalRoot = "";
    private String _externalRoot = "";
    private String avatarDir = null;
    private String thumbDir = null;
    private String imagesDir = null;
    private String buzzThumbDir = null;
    private String buzzImageDir = null;
    private String stickerDir = null;
    private String stickerThumbDir = null;
    private String voiceNoteDir = null;
    private String webDir = null;
    private String backupDir = null;
    private String flakeDir = null;
    private String clearDir = null;
    private String cacheTempDir = null;
    private String downloadTmpDir = null;
    private String databaseExportDir = null;
    private String dataDir = null;

    public static StoragePaths getInstance()
    {
        return s_instance;
    }

    private StoragePaths()
    {
        // Both roots are fixed here; resetPaths recreates them on disk but never recomputes them.
        this._externalRoot = (Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zalsabex");
        this._internalRoot = AppContext.getApplication().getFilesDir().getAbsolutePath();
        Logger.info("Internal Root Folder:%s,External Root Folder:%s", new Object[] { this._internalRoot, this._externalRoot });
        createDir(this._internalRoot);
        createDir(this._externalRoot);
    }

    public final void resetPaths()
    {
        createDir(this._internalRoot);
        createDir(this._externalRoot);

        this.avatarDir = null;
        this.thumbDir = null;
        this.voiceNoteDir = null;
        this.dataDir = null;
        this.imagesDir = null;
        this.buzzThumbDir = null;
        this.buzzImageDir = null;
        this.stickerDir = null;
        this.stickerThumbDir = null;
        this.webDir = null;
        this.backupDir = null;
        this.flakeDir = null;
        this.clearDir = null;
        this.cacheTempDir = null;
        this.downloadTmpDir = null;
        this.databaseExportDir = null;
    }

    // Creates the folder if missing and puts a .nomedia file into it.
    private static void createDir(String filePath) {
        File file = new File(filePath);
        // Acts unless the path is an existing directory; if a plain file sits there, mkdirs fails
        // and only an error is logged.
        if ((!file.isDirectory()) || (!file.exists())) {
            if (file.mkdirs()) {
                try {
                    // The .nomedia marker is added only when this call created the folder; an
                    // existing folder is not checked for one.
                    File localFile = new File(file.getPath() + File.separator + ".nomedia");
                    if (!localFile.exists())
                        localFile.createNewFile();
                } catch(IOException e) {
                    Logger.error(e.getMessage());
                }
            } else {
                Logger.error("create folder:%s error", filePath);
            }
        }
    }

    public final String getVoiceNoteDir() {
        if (this.voiceNoteDir == null) {
            this.voiceNoteDir = (this._internalRoot + File.separator + "voicenote");
            createDir(this.voiceNoteDir);
        }
        // Unlike the other folder getters this result ends in a separator, which getVoiceNotePath
        // relies on when it appends the name directly.
        return this.voiceNoteDir + File.separator;
    }

    public final String getClearFilePath(String paramString) {
        StringBuilder localStringBuilder = new StringBuilder();

        if (this.clearDir == null) {
            this.clearDir = (this._internalRoot + File.separator + "clear");
            ensureDir(this.clearDir);
        }
        // The name gets "_" and AppConfig.counter appended, so "report" with a counter of 42 gives
        // filesDir/clear/report_42.
        localStringBuilder.append(this.clearDir).append(File.separator).append(paramString).append("_").append(AppConfig.counter);

        return localStringBuilder.toString();
    }

    private String getAvatarDir() {
        if (this.avatarDir == null) {
            this.avatarDir = (this._internalRoot + File.separator + "avatar");
            createDir(this.avatarDir);
        }
        return this.avatarDir;
    }

    public final String getAvatarPath(String paramString) {
        // The name is used as given, with no extension added.
        return getAvatarDir() + File.separator + paramString;
    }

    public final String getAvatarFolder() {
        return getAvatarDir() + File.separator;
    }

    private String getThumbDir() {
        if (this.thumbDir == null) {
            this.thumbDir = (this._internalRoot + File.separator + "thumb");
            createDir(this.thumbDir);
        }
        return this.thumbDir;
    }

    public final String getThumbPath(String fileName) {
        // For fileName abc this gives filesDir/thumb/abc.jpg.
        return getThumbDir() + File.separator + fileName + ".jpg";
    }

    /**
     * The same file as getThumbPath, as a file Uri.
     */
    public final Uri getThumbUri(String fileName) {
        File f = new File(getThumbDir() + File.separator + fileName + ".jpg");
        return Uri.fromFile(f);
    }

    private String getBuzzThumbDir() {
        if (this.buzzThumbDir == null) {
            this.buzzThumbDir = (this._internalRoot + File.separator + "buzzthumb");
            createDir(this.buzzThumbDir);
        }
        return this.buzzThumbDir;
    }

    public final String getBuzzThumbPath(String fileName) {
        return getBuzzThumbDir() + File.separator + fileName + ".jpg";
    }

    public final String getBuzzThumbFolder() {
        return getBuzzThumbDir() + File.separator;
    }

    private String getStickerDir() {
        if(this.stickerDir == null) {
            this.stickerDir = (this._internalRoot + File.separator + "sticker");
            createDir(this.stickerDir);
        }
        return this.stickerDir;
    }

    public final String getStickerPath(String fileName) {
        return getStickerDir() + File.separator + fileName + ".jpg";
    }

    private String getStickerThumbDir() {
        if (this.stickerThumbDir == null) {
            this.stickerThumbDir = (this._internalRoot + File.separator + "stickerthumb");
            createDir(this.stickerThumbDir);
        }
        return this.stickerThumbDir;
    }

    public final String getStickerThumbPath(String fileName) {
        return getStickerThumbDir() + File.separator + fileName + ".jpg";
    }

    private String getWebDir() {
        if (this.webDir == null) {
            this.webDir = (this._internalRoot + File.separator + "web");
            createDir(this.webDir);
        }
        return this.webDir;
    }

    public final String getWebFolder() {
        return getWebDir() + File.separator;
    }

    public final String getWebPath(String fileName) {
        return getWebDir() + File.separator + fileName + ".jpg";
    }

    private String getImagesDir() {
        if (this.imagesDir == null) {
            this.imagesDir = (this._internalRoot + File.separator + "images");
            createDir(this.imagesDir);
        }
        return this.imagesDir;
    }

    private String getBackupDir() {
        if (this.backupDir == null) {
            this.backupDir = (this._internalRoot + File.separator + "backup");
            createDir(this.backupDir);
        }
        return this.backupDir;
    }

    /**
     * Backup names keep whatever extension the caller passes.
     */
    public final String getBackupPath(String fileName) {
        return getBackupDir() + File.separator + fileName;
    }

    public final String getImagePath(String fileName) {
        return getImagesDir() + File.separator + fileName + ".jpg";
    }

    public final String getImagesFolder() {
        return getImagesDir() + File.separator;
    }

    private String getBuzzImageDir() {
        if (this.buzzImageDir == null) {
            this.buzzImageDir = (this._internalRoot + File.separator + "buzzimage");
            createDir(this.buzzImageDir);
        }
        return this.buzzImageDir;
    }

    public final String getBuzzImagePath(String paramString) {
        return getBuzzImageDir() + File.separator + paramString + ".jpg";
    }

    public final Uri getBuzzImageUri(String paramString) {
        return Uri.fromFile(new File(getBuzzImageDir() + File.separator + paramString + ".jpg"));
    }

    public final String getBuzzImageFolder() {
        return getBuzzImageDir() + File.separator;
    }

    public static boolean fileExists(String path) {
        File f = new File(path);
        // isFile already implies existence, and directories give false.
        return (f.isFile()) && (f.exists());
    }

    public final String getVoiceNotePath(String fileName) {
        // Gives filesDir/voicenote/name.vn.
        return getVoiceNoteDir() + fileName + ".vn";
    }

    private void ensureDir(String dirPath) {
        createDir(dirPath);
    }

    private String getFlakeDir() {
        if (this.flakeDir == null) {
            this.flakeDir = (this._internalRoot + File.separator + "flake");
            createDir(this.flakeDir);
        }
        return this.flakeDir;
    }

    public final String getFlakePath(String fileName) {
        // Flake files get .png, unlike the .jpg image folders.
        return getFlakeDir() + File.separator + fileName + ".png";
    }

    public final String getDownloadTmpPath(String fileName) {
        if (this.downloadTmpDir == null) {
            // The only cached folder under the external root.
            this.downloadTmpDir = (this._externalRoot + File.separator + "downloadtmp");
            createDir(this.downloadTmpDir);
        }
        return this.downloadTmpDir + File.separator + fileName;
    }

    private String getDatabaseExportDir() {
        if (this.databaseExportDir == null) {
            this.databaseExportDir = (this._internalRoot + File.separator + "databaseexport");
            createDir(this.databaseExportDir);
        }
        return this.databaseExportDir;
    }

    public final String getDatabaseExportFolder() {
        return getDatabaseExportDir() + File.separator;
    }

    public final String getCacheDownloadPath(String fileName) {
        // Not cached: the path is rebuilt and createDir runs on every call, so the folder is
        // recreated if the cache was emptied.
        String downloadTmpDir = AppContext.getApplication().getCacheDir() + File.separator + "downloadtmp";
        createDir(downloadTmpDir);
        return downloadTmpDir + File.separator + fileName;
    }
}
