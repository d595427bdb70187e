/*
 * Singleton that uploads byte arrays or local files under string keys through the file client. It
 * keeps per-key event lists plus the bytes or path, so retryUpload can resend to another server.
 * uploadBytes and uploadFile register the event, cache the source and start the first attempt on
 * fileStoreBackupHost; clearUpload later drops all three entries for the key. uploadPaths and
 * uploadDataMap wrap one event around many keys and finish it when every key has succeeded. The
 * maps are plain HashMaps and nothing here locks them.
 */
package com.veltenex.manager.file;

import com.renvemex.network.file.callback.UploadFileCallback;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.manager.UploadCallback;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class UploadManager
{
  /**
   * Built eagerly at class load, so getInstance needs no locking.
   */
  private static UploadManager instance = new UploadManager();
  /**
   * Several events can wait on one key; each call for the key appends another.
   */
  Map<String, List<BBUploadFileEvent>> listenerMap;
  HashMap<String, String> nameCache;
  HashMap<String, byte[]> dataCache;

  // drops everything kept for one upload key
  static void clearUpload(UploadManager manager, String key)
  {
    manager.listenerMap.remove(key);
    manager.dataCache.remove(key);
    manager.nameCache.remove(key);
  }

  public static UploadManager getInstance()
  {
    return instance;
  }

  private UploadManager()
  {
    this.dataCache = new HashMap();
    this.nameCache = new HashMap();
    this.listenerMap = new HashMap();
  }

  /**
   * Repeating a key appends another event and starts another upload; the new bytes replace any
   * cached earlier.
   */
  @Deprecated
  public final void uploadBytes(String key, byte[] data, BBUploadFileEvent event)
  {
    Logger.debug("UploadFileEvent start upload %s", new Object[] { key });
    List existing = (List)this.listenerMap.get(key);
    List list = existing;
    if (existing == null)
    {
      list = new ArrayList();
      this.listenerMap.put(key, list);
    }
    list.add(event);
    // Kept until clearUpload, so retryUpload can resend without the caller.
    this.dataCache.put(key, data);
    UploadListener listener = new UploadListener(this, key, (byte) 0);
    FileTransferManager.fileClient.upload(AppConfig.fileStoreBackupHost, key, data, AppConfig.counter.toString(), listener);
  }

  /**
   * Only the path is cached. Unless the same key also went through uploadBytes, retryUpload resends
   * from that path.
   */
  public final void uploadFile(String key, String path, BBUploadFileEvent event)
  {
    Logger.info("UploadFileEvent start upload %s", new Object[] { key });
    List existing = (List)this.listenerMap.get(key);
    List list = existing;
    if (existing == null)
    {
      list = new ArrayList();
      this.listenerMap.put(key, list);
    }
    list.add(event);
    // A repeated key replaces the cached path.
    this.nameCache.put(key, path);
    UploadListener listener = new UploadListener(this, key, (byte) 0);
    FileTransferManager.fileClient.uploadFile(AppConfig.fileStoreBackupHost, key, path, AppConfig.counter.toString(), listener);
  }

  /**
   * The bytes must still be in dataCache or the path in nameCache, or the callback gets -161 at once. An unknown serverId
   * falls back to fileStoreBackupHost. Retries pass the user id where first attempts pass counter.
   */
  protected final void retryUpload(int serverId, String key, UploadFileCallback callback)
  {
    byte[] data = this.dataCache.get(key);
    String path = this.nameCache.get(key);
    if (data == null && path == null)
    {
      Logger.error("upload error - no data found");
      callback.onUploadError(-161);
    }
    else
    {
      int userId = MyInfoManager.getInstance().getUserId2();
      String host = ServerConfigManager.getInstance().getUploadServer(serverId);
      if (host == null)
        host = AppConfig.fileStoreBackupHost;
      Logger.debug("upload uploading for %s  reload at server address : %s ", new Object[] { key, host });
      // When both are cached for a key, the bytes are sent instead of the path.
      if (data != null)
        FileTransferManager.fileClient.upload(host, key, data, "" + userId, callback);
      else
        FileTransferManager.fileClient.uploadFile(host, key, path, "" + userId, callback);
    }
  }

  /**
   * All keys share one pending set, and the event finishes when its last key is removed. An empty
   * map finishes at once, like uploadDataMap.
   */
  public final void uploadPaths(Map<String, String> paths, BBUploadFileEvent event)
  {
    if (paths.isEmpty())
    {
      event.onFinish();
      return;
    }
    // Starts empty and grows as each key is sent; every tracker of this batch shares it.
    HashSet pending = new HashSet();
    Iterator iterator = paths.keySet().iterator();
    while (true)
    {
      // Returns once every key has been sent; completion arrives later through the trackers.
      if (!iterator.hasNext())
        return;
      String key = (String)iterator.next();
      pending.add(key);
      UploadErrorTask errorTask = new UploadErrorTask(this, event);
      UploadDoneTracker doneTracker = new UploadDoneTracker(this, pending, key, event);
      UploadCallback callback = new UploadCallback(errorTask, doneTracker);
      String path = paths.get(key);
      // The wrapping callback becomes this key's registered event, so the trackers run when the
      // key's upload reports back.
      uploadFile(key, path, callback);
    }
  }

  public final void uploadDataMap(Map<String, byte[]> dataMap, BBUploadFileEvent event)
  {
    if (dataMap.isEmpty())
    {
      event.onFinish();
      return;
    }
    // Example: keys a and b give pending {a, b}. Success for a leaves {b}, and success for b
    // leaves {}, so onFinish fires once.
    HashSet pending = new HashSet();
    Iterator iterator = dataMap.entrySet().iterator();
    while (true)
    {
      if (!iterator.hasNext())
        break;
      Map.Entry entry = (Map.Entry)iterator.next();
      String key = (String)entry.getKey();
      pending.add(entry.getKey());
      UploadErrorRunnable errorRunnable = new UploadErrorRunnable(this, event);
      UploadCompletionTracker completionTracker = new UploadCompletionTracker(this, pending, key, event);
      UploadCallback callback = new UploadCallback(errorRunnable, completionTracker);
      String entryKey = ((String)entry.getKey());
      byte[] data = ((byte[])entry.getValue());
      // Each entry's bytes go through uploadBytes, so they are also cached for retryUpload.
      uploadBytes(entryKey, data, callback);
    }
  }
}
