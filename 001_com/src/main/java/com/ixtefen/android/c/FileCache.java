/*
 * Reads, writes and deletes byte files under the app's private files directory or cache directory,
 * resolving each relative path by joining it to that directory with File.separator. A lazily
 * created singleton holds the application context and one single-thread executor; the async
 * methods wrap a WriteTask or DeleteTask in a FutureTask and queue it there, so background
 * operations run one at a time in submission order. The static readFile and deleteFile take
 * absolute paths and return null or false when the path is null or missing.
 */
package com.ixtefen.android.c;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class FileCache {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile FileCache instance = null;
    /**
     * One worker thread shared by every async write and delete, so queued tasks run strictly in
     * the order they were submitted.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    final Context context;

    private FileCache(Context context) {
        // Keeps the application context rather than the caller's, since the singleton outlives any
        // Activity passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static FileCache getInstance(Context context) {
        if (instance == null) {
            synchronized (FileCache.class) {
                if (instance == null) {
                    instance = new FileCache(context);
                }
            }
        }

        return instance;
    }

    public final byte[] readFromFilesDir(String filePath) {
        File filesDir = context.getFilesDir();
        // Example: filePath "a/b.bin" resolves to filesDir/a/b.bin; getAbsolutePath only makes the
        // string absolute and does not normalize segments such as "..".
        String path = new File(filesDir.getAbsolutePath() + File.separator + filePath).getAbsolutePath();
        return readFile(path);
    }

    public final boolean writeToFilesDir(String filePath, byte[] data, boolean override, boolean append) {
        File filesDir = context.getFilesDir();
        String path = new File(filesDir.getAbsolutePath() + File.separator + filePath).getAbsolutePath();
        return writeFile(path, data, override, append);
    }

    // Always overwrites without appending, whatever override says.
    public final FutureTask<Boolean> writeToFilesDirAsync(String filePath, byte[] data, boolean override) {
        WriteTask writeTask = new WriteTask(this, filePath, data, true, false);
        FutureTask<Boolean> task = new FutureTask<>(writeTask);
        // Returns without waiting; callers call get() on the returned FutureTask to block for the
        // boolean result.
        executor.execute(task);
        return task;
    }

    public final boolean deleteFromFilesDir(String filePath) {
        File filesDir = context.getFilesDir();
        String path = new File(filesDir.getAbsolutePath() + File.separator + filePath).getAbsolutePath();
        return deleteFile(path);
    }

    public final byte[] readFromCacheDir(String filePath) {
        File filesDir = context.getCacheDir();
        String path = new File(filesDir.getAbsolutePath() + File.separator + filePath).getAbsolutePath();
        return readFile(path);
    }

    // Always overwrites without appending, whatever override says.
    public final boolean writeToCacheDir(String filePath, byte[] data, boolean override) {
        File filesDir = context.getCacheDir();
        String path = new File(filesDir.getAbsolutePath() + File.separator + filePath).getAbsolutePath();
        return writeFile(path, data, true, false);
    }

    public final FutureTask<Boolean> deleteFromCacheDirAsync(String filePath) {
        File filesDir = context.getCacheDir();
        String path = new File(filesDir.getAbsolutePath() + File.separator + filePath).getAbsolutePath();
        // The path is resolved against the cache directory here, so the task only receives the
        // finished absolute path.
        DeleteTask deleteTask = new DeleteTask(this, path);
        FutureTask<Boolean> task = new FutureTask<Boolean>(deleteTask);
        executor.execute(task);
        return task;
    }

    /**
     * Reads a whole file into memory in 4096-byte chunks; returns null if the path is null, the
     * file does not exist, or an IOException occurs, and an empty array for an empty file.
     */
    public static byte[] readFile(String path) {
        byte[] result = null;
        FileInputStream fi = null;
        if (path != null) {
            File file = new File(path);

            if (file.exists()) {
                try {
                    fi = new FileInputStream(file);
                    byte[] buffer = new byte[4096];
                    int length;
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // read returns -1 only at end of stream; for example, a 10000-byte file can
                    // arrive as reads of 4096, 4096 and 1808 bytes.
                    while ((length = fi.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }

                    fi.close();
                    result = out.toByteArray();
                } catch (IOException e) {
                    if (fi != null) {
                        try {
                            fi.close();
                        } catch (IOException e1) {
                            if (StorageConfig.logEnabled) {
                                Log.e(StorageConfig.storageName, e1.toString(), e1);
                            }
                        }
                    }
                } finally {
                    // The finally block closes the stream on every path; closing an already closed
                    // FileInputStream has no effect under the Closeable contract.
                    if (fi != null) {
                        try {
                            fi.close();
                        } catch (IOException e) {
                            if (StorageConfig.logEnabled) {
                                Log.e(StorageConfig.storageName, e.toString(), e);
                            }
                        }
                    }

                }
            }
        }
        return result;
    }

    /**
     * Writes only when the file is absent or override is true; with append false an existing file
     * is truncated, with append true the bytes go to its end. Returns true only after write, flush
     * and close all succeed.
     */
    private boolean writeFile(String path, byte[] data, boolean override, boolean append) {
        boolean success = false;
        if (path != null && data != null) {
            FileOutputStream fo = null;
            File file = new File(path);
            try {
                // Example: an existing file with override false skips the write entirely and
                // returns false, leaving the file untouched.
                if (!file.exists() || (file.exists() && override)) {
                    // Both callers build the path from a directory prefix, so getParent has a
                    // directory to return here.
                    File tmp = new File(file.getParent());

                    // mkdir creates only one missing level, so "x/y/z.bin" under a directory
                    // lacking x fails and returns false.
                    if (tmp.exists() || tmp.mkdir()) {
                        int dataLen = data.length;
                        fo = new FileOutputStream(path, append);
                        fo.write(data, 0, dataLen);
                        fo.flush();
                        fo.close();
                        success = true;
                    }
                }
            } catch (IOException e) {
                if (StorageConfig.logEnabled) {
                    Log.e(StorageConfig.storageName, e.toString(), e);
                }
                if (fo != null) {
                    try {
                        fo.close();
                    } catch (IOException e1) {
                        if (StorageConfig.logEnabled) {
                            Log.e(StorageConfig.storageName, e1.toString(), e1);
                        }
                    }
                }
            }
        }
        return success;
    }

    /**
     * Returns true only when the file existed and File.delete removed it; a null or missing path
     * gives false, and a non-empty directory cannot be removed this way.
     */
    public static boolean deleteFile(String path) {
        boolean result = false;
        if (path != null) {
            File file = new File(path);

            if (file.exists()) {
                result = file.delete();
            }
        }
        return result;
    }
}
