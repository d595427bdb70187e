/*
 * Looks up the app id for a URL in a white list held in a JSON options file, as a Callable. The
 * options come from the cache file web_options while it is fresh. Otherwise they are downloaded,
 * stamped with _time and written back.
 */
package com.zalsabex.ui.view.webview;

import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.file.DownloadManager;
import com.ixtefen.android.c.FileCache;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class WhiteListAppIdFetcher implements Callable {
  final BTWebViewActivity activity;
  WhiteListAppIdFetcher(BTWebViewActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }
  final String url;
  
  @Override
  public final Object call() throws Exception {
    return fetchAppId();
  }
  
  private String fetchAppId() throws Exception{
    byte buffer[] = FileCache.getInstance(this.activity).readFromCacheDir("web_options");
    JSONObject config = null;
    if (buffer != null) {
      try {
        // Unparseable cache content is treated as no cache.
        config = new JSONObject(new String(buffer));
      } catch (JSONException e) {
        Logger.error("fail to parse the json cache");
        config = null;
      }
    }
    // The cache is used when it lacks _time or is at most 3600 s old: saved at 1000 and read at
    // 4500 it is used, but read at 4700 it is refetched.
    if ((config != null) && ((config.has("_time")) == false || TimeUtils.currentUnixSeconds() - config.getInt("_time") <= 60 * 60)) {
      Logger.debug("use the option cache");
    } else {
      DownloadManager downloadManager = DownloadManager.getInstance();
      config = downloadManager.fetchJson("http://static.chatapp.example/client/android/app/web_options.json");
      config.put("_time", TimeUtils.currentUnixSeconds());
      FileCache.getInstance(this.activity).writeToCacheDir("web_options", config.toString().getBytes(), true);
      Logger.debug("refresh the option cache");
    }
    JSONArray whiteList = config.getJSONArray("white_list");
    String strippedUrl = this.url.trim().replaceFirst("^(https://|http://)", "");
    for (int i = 0; i < whiteList.length(); i++) {
      JSONObject whiteListItem = whiteList.getJSONObject(i);
      // Entries are tried in order and the first url prefix match wins; null means no entry
      // matched.
      if (strippedUrl.startsWith(whiteListItem.getString("url"))) {
        return whiteListItem.getString("app_id");
      }
    }
    return null;
  }
}
