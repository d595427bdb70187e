/*
 * Cleans up files on an IntentService worker thread; each intent it receives runs one cleanFiles
 * call on the shared file system manager.
 */
package com.veltenex.service;

import android.app.IntentService;
import android.content.Intent;

import com.veltenex.manager.file.FileSystemManager;

public class BBFileService extends IntentService {

    public BBFileService() {
        super("file_clean_up");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        FileSystemManager.getInstance().cleanFiles();
    }
}
