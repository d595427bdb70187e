/*
 * Downloads, verifies and installs app update packages on an IntentService worker thread. The
 * task's version, url, name, signature, progress flag and status persist in a shared preference
 * store, so a network change can restart an update that did not finish. A new package is checked
 * against a stored MD5 hex signature before it is renamed into place or handed to the system
 * installer. Dismiss and install actions come from the progress notification, which uses id 64.
 */
package com.veltenex.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BTAppUpdateService extends IntentService {

    /**
     * Process-wide flag. Once any scheduled update asks for progress reporting, download progress
     * is shown for every later download in this process.
     */
    static boolean showProgress = false;
    /**
     * Shared by the service and DownloadTask. A task_status of 1 means the update is completed; 2
     * means it is unfinished.
     */
    static UpdateTaskStore taskStore = new UpdateTaskStore();

    /**
     * Restarts an unfinished task using only the stored parameters; a task whose status is 1 is
     * never restarted.
     */
    public static void startUpdate(Context context) {
        int status = taskStore._getInt("task_status", 1);
        if (status != 1) {
            taskStore._setInt("task_status", 2);
            Intent intent = new Intent(context, BTAppUpdateService.class);
            intent.setAction("action_update");
            intent.putExtra("app_version", taskStore._getInt("app_version", 0));
            intent.putExtra("app_url", taskStore._getString("app_url", ""));
            intent.putExtra("app_name", taskStore._getString("app_name", ""));
            intent.putExtra("app_signature", taskStore._getString("app_signature", ""));
            intent.putExtra("progress_report", taskStore._getBoolean("progress_report", false));

            context.startService(intent);
        }
    }

    /**
     * Stored parameters are replaced only when the new version is equal or higher. The service is
     * still started with the arguments given here, so an older request is processed once but is
     * not remembered.
     */
    public static void scheduleUpdate(Context context, int version, String url, String name, String signature, boolean progressReport) {
        int storedVersion = taskStore._getInt("app_version", 0);
        if (storedVersion <= version) {
            taskStore._setInt("app_version", version);
            taskStore._setString("app_url", url);
            taskStore._setString("app_name", name);
            taskStore._setString("app_signature", signature);
            taskStore._setInt("task_status", 2); // back to unfinished status
            taskStore._setBoolean("progress_report" , progressReport); // reset progress report status
        }

        if(!showProgress && progressReport) {
            showProgress = true;
        }

        Intent intent = new Intent(context, BTAppUpdateService.class);
        intent.setAction("action_update");
        intent.putExtra("app_version", version);
        intent.putExtra("app_url", url);
        intent.putExtra("app_name", name);
        intent.putExtra("app_signature", signature);
        intent.putExtra("progress_report", progressReport);
        context.startService(intent);
    }

    static void requestInstall(BTAppUpdateService service, File file) { service.installApk(file); }

    /**
     * Streams the file through an MD5 digest and compares its hex form with the expected string. A
     * missing file or a read error gives false.
     */
    static boolean verifySignature(File file, String signature) {
        if (file.exists()) {
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException ne) {
                Logger.exception(ne);
                return false;
            }

            try (FileInputStream inputStream = new FileInputStream(file);
                 DigestInputStream digestStream = new DigestInputStream(inputStream, messageDigest)) {

                byte[] buffer = new byte[4096];
                // The bytes are thrown away; reading them is what updates the digest.
                while (digestStream.read(buffer) != -1) {
                    // reading feeds the digest
                }
            } catch (IOException e) {
                Logger.exception(e);
                return false;
            }

            String locSig = BytesFormatter.toHexString(messageDigest.digest());
            Logger.debug("download-task file sig %s %s", signature, locSig);
            return signature.equals(locSig);
        }
        return false;
    }

    public BTAppUpdateService() {
        super("BTFileDownloadService");
    }

    /**
     * The action chooses the path. Dismiss only clears the notification. Install verifies and
     * launches the file. Any other action runs the download flow from the intent extras.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (intent.getAction().equals("action_dismiss")) {
            nm.cancel(64);
            return;
        }
        if (intent.getAction().equals("action_install")) {
            String filePath = intent.getStringExtra("install_file_path");
            nm.cancel(64);
            File file = new File(filePath);
            if (file.exists()) {
                // The install path is checked against the stored signature, not one carried in the
                // intent, so it trusts the most recently scheduled task.
                if (BTAppUpdateService.verifySignature(file, taskStore._getString("app_signature", ""))) {
                    installApk(file);
                    Logger.track("user_click", "app_update_install", MyInfoManager.getMyUserId());
                    return;
                } else {
                    // A package that fails verification is deleted so a later run downloads it
                    // again.
                    file.delete();
                    return;
                }
            }
            return;
        }

        // Build Version check
        int targetAppVer = intent.getIntExtra("app_version", 0);
        // A target version of 637 or lower is marked complete without downloading anything.
        if (targetAppVer <= 637) {
            // No need to download a lower version, change task status to completed
            taskStore._setInt("task_status", 1);
            return;
        }

        // No need to download if zalsabex apk file already exist
        String newUrl = intent.getStringExtra("app_url");
        String newSig = intent.getStringExtra("app_signature");
        String newName = intent.getStringExtra("app_name");
        boolean newProgressReport = intent.getBooleanExtra("progress_report", false);
        String fullPath = StoragePaths.getInstance().getDownloadTmpPath(newName);
        File targetFile = new File(fullPath);
        if (targetFile.exists()) {
            // A finished file that passes verification is reused. The task is marked complete, and
            // the installer opens only for progress-reporting requests.
            if (verifySignature(targetFile, newSig)) {
                taskStore._setInt("task_status", 1);
                if (newProgressReport) {
                    installApk(targetFile);
                }
                return;
            }
            targetFile.delete();
        }

        // Delete previously downloaded .apk files
        File fileFolder = new File(StoragePaths.getInstance().getDownloadTmpPath(""));
        final File[] files = fileFolder.listFiles(new ApkFileFilter(this));
        if(files != null) {
            for (File f : files) {
                f.delete();
            }
        }

        // Download on this service's worker thread
        String tempPath = StoragePaths.getInstance().getDownloadTmpPath(newName + ".tmp");
        File tempFile = new File(tempPath);
        try {
            // The temp file must exist before DownloadTask runs, because the task only resumes or
            // verifies a file that is already there. If it cannot be created, the update is
            // dropped.
            if (!tempFile.exists() && !tempFile.createNewFile()) {
                return;
            }
            // run is called directly, so the download blocks this worker thread and later intents
            // wait in the queue.
            new DownloadTask(this, fullPath, tempPath, newUrl, newSig, newProgressReport).run();
        } catch (IOException e) {
            Logger.exception(e);
        }

    }

    /**
     * Opens the system package installer on the file in a new task, since the application context
     * is not an activity.
     */
    private void installApk(File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        getApplicationContext().startActivity(installIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("download-task service onDestroyed");
    }
}
