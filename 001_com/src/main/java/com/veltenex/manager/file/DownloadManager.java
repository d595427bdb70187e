/*
 * Singleton that runs downloads and fans each result out to listeners kept in lists keyed by URL
 * or by caller key. download registers under the URL and starts a file-client transfer. Its
 * DownloadCallback retries some errors, using pendingKeys to choose another host. downloadWithKey
 * registers under a key and hands the URL to FileTransferManager. submitFetch and fetchJson use
 * the shared OkHttp client instead. The first runs in a background bolts task that reports through
 * CallbackDispatcher, and the second blocks the caller.
 */
package com.veltenex.manager.file;

import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.loop.MainLoop;
import com.veltenex.manager.ServerConfigManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import java.io.IOException;

public class DownloadManager
{
  private static volatile DownloadManager instance = null;
  /**
   * Guarded by synchronizing on the map itself; the download methods and all dispatch code lock it
   * before reading or changing a list.
   */
  final Map<String, List<DownloadCallback2>> listeners = new HashMap();
  /**
   * Maps a URL to the hosts already tried for it; guarded by the manager's own monitor.
   */
  private final Map<String, Set<String>> pendingKeys = new HashMap();
  /**
   * One OkHttp client for every fetch, exposed by getHttpClient so callers share its connection
   * pool.
   */
  OkHttpClient httpClient = new OkHttpClient.Builder().build();

  public static DownloadManager getInstance()
  {
    // The volatile field lets this unlocked path see a fully built instance. The second null check
    // inside the lock stops two threads from creating two managers.
    if (instance != null)
      return instance;
    synchronized (DownloadManager.class)
    {
      if (instance == null)
        instance = new DownloadManager();
    }
    return instance;
  }

  private DownloadManager()
  {
  }

  public final OkHttpClient getHttpClient()
  {
    return this.httpClient;
  }

  final synchronized void cancelRequest(String key)
  {
    FileTransferManager.getInstance().releaseTask(key);
  }

  protected final synchronized void addPendingKey(String url, String cacheKey)
  {
    // The set for a URL is created on first use and reused afterwards. The HashSet stores a
    // repeated host only once.
    boolean isNew = !this.pendingKeys.containsKey(url);
    Set<String> keys;
    if (!isNew)
    {
      keys = (Set)this.pendingKeys.get(url);
    }
    else
    {
      keys = new HashSet();
    }
    keys.add(cacheKey);
    if (isNew)
      this.pendingKeys.put(url, keys);
  }

  final synchronized boolean hasPendingKey(String url)
  {
    return this.pendingKeys.containsKey(url);
  }

  protected final int startDownload(String url)
  {
    DownloadCallback callback = new DownloadCallback(this, url, (byte) 0);
    String host;
    // the first attempt goes to the default host, retries to a server picked from the keys tried so far
    synchronized (this)
    {
      // Example: on the first call for a URL there is no entry, so the backup host is used. After
      // a 16 failure, DownloadCallback stores that host, and this branch then asks
      // pickUploadServer with that one-element set.
      if (!this.pendingKeys.containsKey(url))
        host = AppConfig.fileStoreBackupHost;
      else
        host = ServerConfigManager.getInstance().pickUploadServer((Set)this.pendingKeys.get(url));
    }
    callback.cacheKey = host;
    FileTransferManager.fileClient.download(host, url, AppConfig.counter.toString(), callback);
    // Always returns 1; the outcome reaches listeners only through the DownloadCallback.
    return 1;
  }

  protected final int submitFetch(String url, String key)
  {
    Request.Builder requestBuilder = new Request.Builder();
    try
    {
      requestBuilder.url(url);
    }
    catch (Exception e)
    {
      Logger.logException(e);
      // A URL that Request.Builder rejects is only logged. No listener under key is called, so
      // they stay registered.
      return 0;
    }
    Request request = requestBuilder.build();
    CallbackDispatcher dispatcher = new CallbackDispatcher(this, key, (byte) 0);
    // FetchTask runs the blocking call off the caller's thread. FetchCallback then routes the
    // bytes or the error to the dispatcher, which notifies everyone under key.
    bolts.Task.callInBackground(new FetchTask(this, request)).continueWith(new FetchCallback(this, dispatcher));
    // Returns 0 both here and on a rejected URL, so the return value does not tell the caller
    // whether the fetch was queued.
    return 0;
  }

  public final JSONObject fetchJson(String url) throws JSONException, IOException
  {
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.url(url);
    Request request = requestBuilder.build();
    // Blocks the calling thread. Network failures surface as IOException, and a body that is not a
    // JSON object raises JSONException.
    Response response = this.httpClient.newCall(request).execute();
    if (response.isSuccessful())
      return new JSONObject(response.body().string());
    response.close();
    // A non-2xx status closes the response and throws HttpException carrying the status code.
    throw new HttpException(response.code());
  }

  public final void download(String url, DownloadCallback2 callback)
  {
    if (TextUtils.isEmpty(url))
    {
      // An empty or null URL fails on the main loop with code 1000, and the callback is never
      // added to any list.
      MainLoop.getInstance().post(new ErrorNotifier(this, callback));
      return;
    }
    synchronized (this.listeners)
    {
      List existing = (List)this.listeners.get(url);
      List list = existing;
      if (existing == null)
      {
        list = new ArrayList();
        this.listeners.put(url, list);
      }
      // Every call starts its own transfer, even when listeners for this URL were already waiting.
      // The first result delivered clears the whole list.
      list.add(callback);
    }
    startDownload(url);
  }

  /**
   * Registers the callback under key and queues the fetch of url; its result reaches every
   * callback registered under key.
   */
  public final void downloadWithKey(String url, String key, DownloadCallback2 callback)
  {
    synchronized (this.listeners)
    {
      List existing = (List)this.listeners.get(key);
      List list = existing;
      if (existing == null)
      {
        list = new ArrayList();
        this.listeners.put(key, list);
      }
      list.add(callback);
      // Enqueued while the lock is held, so the callback is already in the list before any result
      // for the key can be dispatched.
      FileTransferManager.getInstance().enqueueUpload(url, key);
    }
  }
}
