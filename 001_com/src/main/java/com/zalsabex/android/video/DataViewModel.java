/*
 * Holds video-notification state for the UI: a LiveData result, an item list, and a request id
 * kept in the preferences from VideoNotifications. loadData and reload each run a callable on the
 * bolts background pool, then a continuation on the UI thread. storeItems only starts a background
 * save. The static request-id accessors read and write through the given model's preferences.
 */
package com.zalsabex.android.video;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DataViewModel
  extends AndroidViewModel
{
  private final MutableLiveData<VideoNotificationData> resultLiveData = new MutableLiveData<>();
  private final SharedPreferences prefs;
  private final ArrayList<VideoNotification> items = new ArrayList<>();
  
  public DataViewModel(Application app)
  {
    super(app);
    Application application = getApplication();
    this.prefs = VideoNotifications.getPreferences((Context)application);
  }
  
  public static final String getRequestId(DataViewModel model)
  {
    return model.prefs.getString(VideoNotifications.getRequestIdKey(), "");
  }
  
  public static final void saveRequestId(DataViewModel model, String requestId)
  {
    SharedPreferences.Editor editor = model.prefs.edit();
    editor.putString(VideoNotifications.getRequestIdKey(), requestId);
    // apply updates the in-memory preferences at once and writes to disk asynchronously, without
    // reporting failure.
    editor.apply();
  }
  
  public static final void storeItems(DataViewModel model, ArrayList list)
  {
    // The returned task is not kept, so callers cannot wait for the save or observe its outcome.
    bolts.Task.callInBackground((Callable)new VideoCacheSaveTask(model, list));
  }
  
  public final MutableLiveData<VideoNotificationData> getMutableResult()
  {
    return this.resultLiveData;
  }
  
  public final ArrayList<VideoNotification> getItems()
  {
    return this.items;
  }
  
  public final LiveData<VideoNotificationData> getResult()
  {
    // This is the same object as getMutableResult, exposed as read-only LiveData for observers.
    return (LiveData)this.resultLiveData;
  }
  
  public final void loadData(boolean refresh)
  {
    // The refresh flag goes to the continuation, which runs on the UI thread after the background
    // load finishes.
    bolts.Task.callInBackground((Callable)new CachedVideoLoader(this)).continueWith((bolts.Continuation)new VideoLoadContinuation(this, refresh), bolts.Task.UI_THREAD_EXECUTOR);
  }
  
  public final void reload()
  {
    bolts.Task.callInBackground((Callable)new VideoLoadCallable(this)).continueWith((bolts.Continuation)new VideoRefreshContinuation(this), bolts.Task.UI_THREAD_EXECUTOR);
  }
}
