/*
 * Reads the cached notification file from the app's cache directory and parses it into a list of
 * notifications. It is packaged as a Callable, so whoever runs it gets the list as the call's
 * result.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.VideoApi;
import com.ixtefen.android.c.FileCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.text.Charsets;

final class CachedVideoLoader<V>
  implements Callable<ArrayList<VideoNotification>>
{
  final DataViewModel dataModel;

  CachedVideoLoader(DataViewModel paramDataViewModel)
  {
    dataModel = paramDataViewModel;
  }
  
  @Override
  public final ArrayList<VideoNotification> call()
  {
    byte[] arrayOfByte = FileCache.getInstance(dataModel.getApplication()).readFromCacheDir(VideoNotifications.getFileNameFormat());
    ArrayList localArrayList = new ArrayList();
    // If there is no cache file, the result is an empty list, never null.
    if (arrayOfByte != null)
    {
      // The bytes are decoded as UTF-8 and parsed with the shared Gson instance, and only the
      // updates are kept.
      VideoUpdateList localVideoUpdateList = VideoApi.getGson().fromJson(new String(arrayOfByte, Charsets.UTF_8), VideoUpdateList.class);
      localArrayList.addAll((Collection)localVideoUpdateList.getUpdates());
    }
    return localArrayList;
  }
}
