/*
 * keeps the app's video upload tasks in three collections and persists them in SharedPreferences.
 * pendingTasks, uploadQueue and savedTasks are searched by thumbnail path and listed in that
 * order, and tasks read back at startup go into savedTasks after resetState(). Enqueueing,
 * requeueing and removing run as small task objects on a single-threaded executor, so those steps
 * happen one at a time, while an UploadWorker thread starts in the constructor after the restore.
 * Static accessors that take the model as an argument expose the private collections and
 * saveTasks.
 */
package com.zalsabex.video;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalsabex.video.player.VideoItem;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;

import bolts.Continuation;
import bolts.Task;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class VideoUploadModel extends AndroidViewModel {

  /**
   * holds the application context, which outlives any Activity.
   */
  private final Context appContext;

  /**
   * a blocking deque, so another thread can wait on it for new tasks.
   */
  private final LinkedBlockingDeque<VideoUploadTask> uploadQueue;

  private final ArrayList<VideoUploadTask> pendingTasks;

  /**
   * tasks read back from preferences; resumeUpload searches only this list.
   */
  private final ArrayList<VideoUploadTask> savedTasks;

  /**
   * started once in the constructor and interrupted in onCleared.
   */
  private Thread workerThread;

  private final ExecutorService uploadExecutor;

  public VideoUploadModel(Application app)
  {
	super(app);
	appContext = app.getApplicationContext();
	uploadQueue = new LinkedBlockingDeque<>();
	pendingTasks = new ArrayList<>();
	savedTasks = new ArrayList<>();
	// a single thread named video_upload runs the enqueue, requeue and remove steps in the order
	// they were submitted.
	uploadExecutor = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "video_upload"));

	workerThread = new Thread((Runnable)new UploadWorker(this));
	// restore persisted tasks before the worker starts
	restoreTasks();

	// read into a local so the null check and start() use the same reference.
	Thread localThread = workerThread;
	if (localThread != null)
	{
	  localThread.start();
	}
  }

  public static final LinkedBlockingDeque<VideoUploadTask> getUploadQueue(VideoUploadModel model)
  {
	return model.uploadQueue;
  }

  // stores all known tasks (running, queued and restored) in the preferences
  public static final void saveTasks(VideoUploadModel model)
  {
	// the same string is both the preferences file name and the key inside it; restoreTasks builds
	// it the same way, so both must change together.
	String key = "upload_task_" + AppConfig.counter;
	SharedPreferences prefs = model.appContext.getSharedPreferences(key, Context.MODE_PRIVATE);
	UploadTaskList taskList = new UploadTaskList();
	// tasks are written in pending, queued, saved order, and restoreTasks later puts all of them
	// back into savedTasks.
	taskList.getTasks().addAll((Collection)model.pendingTasks);
	taskList.getTasks().addAll((Collection)model.uploadQueue);
	taskList.getTasks().addAll((Collection)model.savedTasks);
	String json = new Gson().toJson(taskList, (Type)UploadTaskList.class);
	// commit() writes synchronously and blocks the calling thread until the write is done, unlike
	// apply().
	prefs.edit().putString(key, json).commit();
	Logger.log("video upload save " + json);
  }

  public static final ArrayList<VideoUploadTask> getSavedTasks(VideoUploadModel model)
  {
	return model.savedTasks;
  }

  public static final ArrayList<VideoUploadTask> getPendingTasks(VideoUploadModel model)
  {
	return model.pendingTasks;
  }

  @Override
  protected void onCleared()
  {
	super.onCleared();
	try
	{
	  Thread localThread = workerThread;
	  if (localThread != null) {
		// interrupt() only sets the flag or wakes a blocking call, so the worker itself must stop;
		// shutdown() lets submitted steps finish but accepts no new ones.
		localThread.interrupt();
	  }
	  uploadExecutor.shutdown();
	}
	catch (Exception localException)
	{
	  Logger.logError((Throwable)localException);
	}
  }

  private final void restoreTasks()
  {
	String str4 = "upload_task_" + AppConfig.counter;

	SharedPreferences prefs = appContext.getSharedPreferences(str4, Context.MODE_PRIVATE);
	String str5 = prefs.getString(str4, "");

	// a missing entry returns the default empty string, which is blank and skips the restore.
	if (!StringsKt.isBlank((CharSequence)str5)) {
	  Logger.log("video upload restore " + str5);
	  UploadTaskList localUploadTaskList = new Gson().fromJson(str5, UploadTaskList.class);

	  // restored tasks are reset and kept in savedTasks
	  for (VideoUploadTask task : localUploadTaskList.getTasks())
	  {
		task.resetState();
		savedTasks.add(task);
	  }
	}
  }

  public final UploadingVideo submitUpload(Intent intent)
  {
	Ref.ObjectRef<VideoUploadTask> localObjectRef = new Ref.ObjectRef<>();

	// the task is built on the caller's thread, so the returned UploadingVideo exists before the
	// enqueue step runs, and both share the same task.
	localObjectRef.element = new VideoUploadTask(intent);

	// the new task is queued on the upload executor
	Task.call((Callable)new EnqueueUploadTask(this, localObjectRef), (Executor)uploadExecutor).continueWith((Continuation)EnqueueUploadErrorLogger.INSTANCE);

	return new UploadingVideo(localObjectRef.element);
  }

  // looks in the running, queued and restored tasks, in that order
  private VideoUploadTask findTask(UploadingVideo paramUploadingVideo)
  {
	// the task's thumbnail path is compared with the item's cover URL and the first match wins;
	// Intrinsics.areEqual treats two nulls as equal.
	VideoUploadTask found = null;
	for (VideoUploadTask task : pendingTasks) {
	  if (Intrinsics.areEqual(task.getThumbFilePath(), paramUploadingVideo.getCoverUrl())) {
		found = task;
		break;
	  }
	}
	if (found == null) {
	  for (VideoUploadTask task : uploadQueue) {
		if (Intrinsics.areEqual(task.getThumbFilePath(), paramUploadingVideo.getCoverUrl())) {
		  found = task;
		  break;
		}
	  }
	}
	if (found == null) {
	  for (VideoUploadTask task : savedTasks) {
		if (Intrinsics.areEqual(task.getThumbFilePath(), paramUploadingVideo.getCoverUrl())) {
		  return task;
		}
	  }
	  return null;
	}
	return found;
  }

  public final MutableLiveData<UploadStatus> getUploadState(UploadingVideo paramUploadingVideo)
  {
	VideoUploadTask task = findTask(paramUploadingVideo);
	if (task != null) {
	  // returns the task's own LiveData, or null when no task matches, so callers must check.
	  return task.getState();
	}
	return null;
  }

  public final void resumeUpload(VideoItem paramVideoItem)
  {
	Ref.ObjectRef<VideoUploadTask> localObjectRef = new Ref.ObjectRef<>();
	VideoUploadTask found = null;
	// only savedTasks is searched, so a task that is already pending or queued is not queued again
	// here.
	for (VideoUploadTask task : savedTasks) {
	  if (Intrinsics.areEqual(task.getThumbFilePath(), paramVideoItem.getCoverUrl())) {
		found = task;
		break;
	  }
	}
	localObjectRef.element = found;
	if (localObjectRef.element != null)
	{
	  Task.call((Callable)new RequeueUploadTask(this, localObjectRef), (Executor)uploadExecutor).continueWith((Continuation)RequeueUploadErrorLogger.INSTANCE);
	}
  }

  public final void cancelUpload(VideoItem paramVideoItem)
  {
	Ref.ObjectRef<VideoUploadTask> localObjectRef = new Ref.ObjectRef<>();
	// the cast requires the item to be an UploadingVideo; any other VideoItem subtype throws
	// ClassCastException.
	localObjectRef.element = findTask((UploadingVideo)paramVideoItem);
	if (localObjectRef.element != null) {
	  Task.call((Callable)new RemoveUploadTask(this, localObjectRef), (Executor)uploadExecutor).continueWith((Continuation)RemoveUploadErrorLogger.INSTANCE);
	}
  }

  public final List<VideoItem> getVideos()
  {
	// builds a new list with a fresh UploadingVideo for each task, in the same order that findTask
	// searches.
	ArrayList<VideoItem> localObject1 = new ArrayList<>();
	for (VideoUploadTask task : pendingTasks)
	{
	  localObject1.add(new UploadingVideo(task));
	}
	for (VideoUploadTask task : uploadQueue)
	{
	  localObject1.add(new UploadingVideo(task));
	}
	for (VideoUploadTask task : savedTasks)
	{
	  localObject1.add(new UploadingVideo(task));
	}
	return (List<VideoItem>)localObject1;
  }
}
