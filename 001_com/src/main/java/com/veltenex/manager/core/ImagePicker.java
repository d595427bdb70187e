/*
 * Singleton that lets an activity obtain images by camera, gallery, another app, sticker picker,
 * doodle screen or video recorder, mostly through a popup menu whose item ids map to those flows.
 * Each public pick method builds an options Bundle with BundleBuilder and either opens a flow
 * directly or calls showMenu, which holds the activity weakly and acts on the chosen id. init must
 * run on the host activity first: it stores the ResultCallback, registers result handlers for the
 * gallery, external-app and camera request codes, and attaches the support-package picker that
 * finishes a captured photo. Camera state (cameraUri, options, allowResume) lives in fields, in
 * UiPreferences through persistSettings and in a Bundle through saveState, so deliverPendingResult
 * can still finish a capture after the activity is recreated.
 */
package com.veltenex.manager.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.ImageStore;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.UiPreferences;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.gallery.sticker.BBPickStickerActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ImagePicker
{
    /**
     * Passed under support_type in the options of most single-image flows; isImageFile accepts
     * .gif as well, which this list lacks.
     */
    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".bmp"};

    private static ImagePicker INSTANCE = new ImagePicker();

    public static ImagePicker getInstance()
    {
        return INSTANCE;
    }

    private ImagePicker()
    {
    }

    /**
     * Captures the pending camera request so restoreState can rebuild it; options goes into the
     * returned Bundle as the same object, and a null cameraUri is stored as a null string.
     */
    public final Bundle saveState()
    {
        Bundle bundle = new Bundle();
        bundle.putString("camera_image_requested", cameraUri == null ? null : cameraUri.toString());
        bundle.putBundle("options_image_requested", options);
        bundle.putInt("allow_resume", allowResume);
        return bundle;
    }

    /**
     * Inverse of saveState; a Bundle without these keys leaves options and cameraUri null and
     * allowResume 0, which keeps deliverPendingResult from firing.
     */
    public final void restoreState(Bundle bundle)
    {
        options = bundle.getBundle("options_image_requested");
        String uriString = bundle.getString("camera_image_requested");
        cameraUri = uriString != null ? Uri.parse(uriString) : null;
        allowResume = bundle.getInt("allow_resume", 0);
    }

    public final void pickImages(Activity activity)
    {
        // Gallery mode 290 is also the request code, so init's handler for 290 passes the chosen
        // paths, read from selected_image_list, to the callback with up to 9 allowed by
        // max_selection_count.
        launchGallery(activity, 290, (new BundleBuilder(this, (byte)0)).setMaxCount(9).setAllowCrop(false).setAllowFilter(false).build());
    }

    public final void pickImageWithCrop(Activity activity)
    {
        // Skips the menu and goes straight to the camera with crop and filter on.
        launchCamera(activity, (new BundleBuilder(this, (byte)0)).setAllowCrop(true).setAllowFilter(true).build());
    }

    public final void pickSingleImage(Activity activity)
    {
        // Mode 289 yields one path under selected_image_item, which init's handler passes to the
        // callback with code 289.
        launchGallery(activity, 289, (new BundleBuilder(this, (byte)0)).setAllowCrop(false).setAllowFilter(false).setSupportTypes(IMAGE_EXTENSIONS).build());
    }

    public final void pickImageSimple(Activity activity)
    {
        launchCamera(activity, (new BundleBuilder(this, (byte)0)).setAllowCrop(false).setAllowFilter(false).build());
    }

    public final void pickImagesWithCallback(Activity activity, String title, ItemSelectionListener listener)
    {
        // Menu offers camera (1), album (4) and view (3); view is forwarded by id to the listener.
        showMenu(activity, title, (new BundleBuilder(this, (byte)0)).setAllowCrop(true).setAllowFilter(true).setSupportTypes(IMAGE_EXTENSIONS).build(), new int[] {
            1, 4, 3
        });
        // The listener is stored only weakly, so the caller must keep its own reference for item 3
        // to reach it.
        setListener(listener);
    }

    public final void pickCroppedImageWithCallback(Activity activity, String title, ItemSelectionListener listener)
    {
        showMenu(activity, title, (new BundleBuilder(this, (byte)0)).setAllowCrop(true).setAllowFilter(true).setSupportTypes(IMAGE_EXTENSIONS).build(), new int[] {
            1, 4
        });
        setListener(listener);
    }

    public final void pickImageWithMaxCount(Activity activity, String title, int maxCount)
    {
        // Item 5 is the album entry that opens gallery mode 290, the list-returning mode that
        // carries maxCount.
        showMenu(activity, title, (new BundleBuilder(this, (byte)0)).setMaxCount(maxCount).setAllowCrop(false).setAllowFilter(true).build(), new int[] {
            1, 5
        });
    }

    public final void pickImageWithOptions(Activity activity, String title, int maxCount, boolean withVideo)
    {
        Bundle bundle = (new BundleBuilder(this, (byte)0)).setMaxCount(maxCount).setAllowCrop(false).setAllowFilter(true).build();
        // withVideo only adds item 9, which starts the video-record action with request code
        // 10000; item 7 opens the sticker picker with the same options.
        if (withVideo)
        {
            showMenu(activity, title, bundle, new int[] {
                9, 1, 5, 7
            });
            return;
        } else
        {
            showMenu(activity, title, bundle, new int[] {
                1, 5, 7
            });
            return;
        }
    }

    /**
     * Installs callback for this activity's results (see init), then offers camera and album
     * with cropping, under no title.
     */
    public final void showPickerMenu(BBBaseActivity activity, ResultCallback callback)
    {
        // init must come first so that results of the camera or album choice reach callback.
        init(activity, callback);
        showMenu(activity, null, (new BundleBuilder(this, (byte)0)).setAllowCrop(true).setAllowFilter(true).setSupportTypes(IMAGE_EXTENSIONS).build(), new int[] {
            1, 4
        });
    }

    public final void pickCroppedImage(Activity activity, String title)
    {
        showMenu(activity, title, (new BundleBuilder(this, (byte)0)).setAllowCrop(true).setAllowFilter(true).setSupportTypes(IMAGE_EXTENSIONS).build(), new int[] {
            1, 4
        });
    }

    public final void pickImageNoCrop(Activity activity, String title)
    {
        showMenu(activity, title, (new BundleBuilder(this, (byte)0)).setAllowCrop(true).setAllowFilter(false).setSupportTypes(IMAGE_EXTENSIONS).build(), new int[] {
            1, 4
        });
    }

    public final void pickImageCroppedSized(Activity activity, String title, int i, int j)
    {
        // Fixes the minimum size at 720 by 184 and turns scale-up off; persistSettings stores
        // these values in place of its 400 defaults.
        showMenu(activity, title, (new BundleBuilder(this, (byte)0)).setAllowCrop(true).setAllowFilter(true).setAllowScaleUp(false).setSupportTypes(IMAGE_EXTENSIONS).setMinWidth(720).setMinHeight(184).build(), new int[] {
            1, 4
        });
    }

    public final void pickFilteredImage(Activity activity, String title)
    {
        showMenu(activity, title, (new BundleBuilder(this, (byte)0)).setAllowCrop(false).setAllowFilter(true).setSupportTypes(IMAGE_EXTENSIONS).build(), new int[] {
            1, 4
        });
    }

    public final void pickPlainImage(Activity activity, String title)
    {
        showMenu(activity, title, (new BundleBuilder(this, (byte)0)).setAllowCrop(false).setAllowFilter(false).build(), new int[] {
            1, 4
        });
    }

    public final void pickImageWithDoodleOption(Activity activity, String title)
    {
        showMenu(activity, title, (new BundleBuilder(this, (byte)0)).setAllowCrop(false).setAllowFilter(false).build(), new int[] {
            1, 4, 8
        });
    }

    public final void pickImageWithoutOptions(Activity activity, String title)
    {
        showMenu(activity, title, (new BundleBuilder(this, (byte)0)).setAllowCrop(true).setAllowFilter(true).build(), new int[] {
            1, 4
        });
    }

    public final void pickFilteredImageWithCallback(Activity activity, String title, ItemSelectionListener listener)
    {
        // Items 6 (delete) and 3 (view) are not acted on here but forwarded by id to the listener,
        // so the caller decides what they do.
        showMenu(activity, title, (new BundleBuilder(this, (byte)0)).setAllowCrop(true).setAllowFilter(true).build(), new int[] {
            6, 3, 1, 4
        });
        setListener(listener);
    }

    public final void pickPlainImageWithCallback(Activity activity, String title, ItemSelectionListener listener)
    {
        showMenu(activity, title, (new BundleBuilder(this, (byte)0)).setAllowCrop(true).setAllowFilter(true).build(), new int[] {
            3, 1, 4
        });
        setListener(listener);
    }

    /**
     * Finishes a camera capture once the result for request code 17 has set allowResume to 1: the
     * stored URI is turned into a file path and given with options to mediaPicker, whose callback
     * from init reports the final path. Resetting allowResume to 0 makes a second call a no-op
     * until the next capture.
     */
    public final void deliverPendingResult()
    {
        if ((mediaPicker != null) & (cameraUri != null) && options != null && allowResume == 1)
        {
            mediaPicker.openWithOptions(resolveImagePath(cameraUri), options);
            allowResume = 0;
        }
    }

    /**
     * Detaches only when given the same callback instance that init stored, so a callback from an
     * older screen cannot clear a newer one; dropping mediaPicker also stops deliverPendingResult.
     */
    public final void clearCallback(ResultCallback resultCallback)
    {
        if (resultCallback != null && resultCallback == callback)
        {
            callback = null;
            mediaPicker = null;
        }
    }

    /**
     * Calling this again replaces callback and mediaPicker; the registered handlers read the
     * callback field when they run, not the argument passed here.
     */
    public final void init(BBBaseActivity activity, ResultCallback resultCallback)
    {
        callback = resultCallback;
        activity.registerActivityForResultCallback(290, new ResultCallback() {
            @Override
            public final void run(int resultCode, Object data)
            {
                if (callback != null)
                {
                    Intent intent = (Intent) data;
                    // -1 is Activity.RESULT_OK; cancelled or failed results are dropped without
                    // notice.
                    if (resultCode == -1)
                    {
                        callback.run(290, intent.getStringArrayListExtra("selected_image_list"));
                    }
                }
            }
        });
        activity.registerActivityForResultCallback(289, new ResultCallback() {
            @Override
            public final void run(int resultCode, Object data)
            {
                if (callback != null)
                {
                    Intent intent = (Intent) data;
                    if (resultCode == -1)
                    {
                        callback.run(289, intent.getStringExtra("selected_image_item"));
                    }
                }
            }
        });
        activity.registerActivityForResultCallback(291, new ResultCallback() {
            @Override
            public final void run(int resultCode, Object data)
            {
                if (callback != null)
                {
                    Intent intent = (Intent) data;
                    if (resultCode == -1)
                    {
                        callback.run(291, intent.getStringArrayListExtra("selected_list"));
                    }
                }
            }
        });
        activity.registerActivityForResultCallback(18, new ResultCallback() {
            @Override
            public final void run(int resultCode, Object data)
            {
                if (callback != null)
                {
                    Intent intent = (Intent) data;
                    if (resultCode == -1)
                    {
                        // A pick from an external app ends any pending camera capture, so
                        // deliverPendingResult cannot later fire for the old URI.
                        clearCameraUri((Uri) null);
                        handleGalleryResult(intent.getData());
                    }
                }
            }
        });
        activity.registerActivityForResultCallback(17, new ResultCallback() {
            @Override
            public final void run(int resultCode, Object data)
            {
                // Unlike the other handlers this one does not check callback: it reloads cameraUri
                // and options from UiPreferences, since the fields may be empty if the process
                // died during capture, and arms deliverPendingResult instead of delivering at
                // once.
                if (resultCode == -1)
                {
                    restoreSettings();
                    allowResume = 1;
                }
            }
        });
        mediaPicker = new com.veltenex.ui.support.ImagePicker();
        Bundle bundle = (new BundleBuilder(this, (byte)0)).setAllowCrop(true).setAllowFilter(true).build();
        // Reports the finished path to callback with code 17 as a file URI string, first saving it
        // to the gallery when the auto_save_image preference is on.
        mediaPicker.attach(activity, bundle, new ResultCallback() {
            @Override
            public final void run(int resultCode, Object data)
            {
                if (resultCode == -1)
                {
                    String path = (String) data;
                    if (callback != null)
                    {
                        if (UiPreferences.getInstance()._getBoolean("auto_save_image", false))
                        {
                            ImageStore.getInstance();
                            ImageStore.saveToGallery(path);
                        }
                        callback.run(17, Uri.fromFile(new File(path)).toString());
                    }
                }
            }
        });
    }

    /**
     * mode doubles as the request code, so init's handler for the same number (289 or 290) gets
     * the result; the class started is whatever was registered under BBGalleryActivity in
     * ActivityRouter.
     */
    private static void launchGallery(Activity activity, int mode, Bundle bundle)
    {
        Intent intent = new Intent();
        intent.putExtra("gallery_mode", mode);
        intent.putExtra("options_bundle", bundle);
        ActivityRouter.getInstance().startActivityForResultByName("BBGalleryActivity", intent, mode, activity);
    }

    private static void launchStickerPicker(Activity activity, Bundle bundle)
    {
        if (activity != null)
        {
            BBPickStickerActivity.launch(activity, bundle);
        }
    }

    /**
     * Only ids 1 and 3 to 9 get a menu entry; any other id is skipped. Ids 4 and 5 share the album
     * label but open gallery modes 289 and 290, which return one item and a list.
     */
    private void showMenu(final Activity activity, String title, final Bundle bundle, int... menuItems)
    {
        // Overwritten on every call, so a click acts on the activity of the most recently shown
        // menu.
        activityRef = new WeakReference<Activity>(activity);
        PopupMenu popupmenu = new PopupMenu(activity, title);
        int count = menuItems.length;
        for (int i = 0; i < count; i++)
        {
            switch (menuItems[i])
            {
            default:
                break;

            case 8:
                popupmenu.addItemWithTitle(StringRes.bt_doodle, -999, Integer.valueOf(8));
                break;

            case 7:
                popupmenu.addItemWithTitle(StringRes.label_quick_view_sticker, -999, Integer.valueOf(7));
                break;

            case 9:
                popupmenu.addItemWithTitle(StringRes.bt_call_video, -999, Integer.valueOf(9));
                break;

            case 1:
                popupmenu.addItemWithTitle(StringRes.bt_camera, -999, Integer.valueOf(1));
                break;

            case 3:
                popupmenu.addItemWithTitle(StringRes.label_view, -999, Integer.valueOf(3));
                break;

            case 4:
                popupmenu.addItemWithTitle(StringRes.label_album, -999, Integer.valueOf(4));
                break;

            case 5:
                popupmenu.addItemWithTitle(StringRes.label_album, -999, Integer.valueOf(5));
                break;

            case 6:
                popupmenu.addItemWithTitle(StringRes.label_delete, -999, Integer.valueOf(6));
                break;
            }
        }

        popupmenu.setMenuListener(new OnMenuItemClickListener() {
            @Override
            public final void onMenuItemClick(Object item)
            {
                // The item tag is the boxed id passed to addItemWithTitle above, so the cast to
                // Integer holds.
                int itemId = (Integer) item;
                // If the activity was collected after the menu was shown, clicks do nothing.
                if (activityRef != null && activityRef.get() != null)
                {
                    switch (itemId)
                    {
                    case 1:
                        launchCamera(activityRef.get(), bundle);
                        break;

                    case 3:
                    case 6:
                        if (listenerRef != null)
                        {
                            ItemSelectionListener listener = listenerRef.get();
                            if (listener != null)
                            {
                                listener.onItemSelected(itemId);
                            }
                        }
                        break;

                    case 4:
                        launchGallery(activityRef.get(), 289, bundle);
                        break;

                    case 5:
                        launchGallery(activityRef.get(), 290, bundle);
                        break;

                    case 7:
                        launchStickerPicker(activityRef.get(), bundle);
                        break;

                    case 8:
                    {
                        // Expects a class registered under BT_DOODLE_ACTIVITY; the activity
                        // captured when the menu was built is used here, not activityRef.
                        Class<?> doodleClass = ActivityRouter.getActivityClass("BT_DOODLE_ACTIVITY");
                        Intent intent = new Intent();
                        intent.setClass(activity, doodleClass);
                        Bundle extras = new Bundle();
                        // For a clock reading of 1234 ms the name is capture1234.jpg, appended
                        // directly to the image directory string.
                        String fileName = "capture" + Long.valueOf(TimeUtils.nowMillis()).toString() + ".jpg";
                        cameraUri = Uri.fromFile(new File(ImageStore.getImageDirectory() + fileName));
                        extras.putString("image_uri_intent", cameraUri.toString());
                        intent.putExtras(extras);
                        activity.startActivityForResult(intent, 1201);
                        break;
                    }

                    case 9:
                    {
                        Intent intent = new Intent();
                        intent.setAction("com.zalsabex.VIDEO_RECORD");
                        activity.startActivityForResult(intent, 10000);
                        break;
                    }

                    default:
                        break;
                    }
                }
            }
        });
        popupmenu.buildFullscreenMenu();
        popupmenu.showAnchored(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * Requires cameraUri and options to be non-null. A Bundle without max_selection_count stores
     * 0, because Bundle.getInt defaults to 0, so restoreSettings then yields 0 rather than its own
     * default of 1.
     */
    final void persistSettings()
    {
        UiPreferences.getInstance()._setString("camera_image_requested", cameraUri.toString());
        UiPreferences.getInstance()._setInt("max_selection_count", options.getInt("max_selection_count"));
        UiPreferences.getInstance()._setBoolean("allow_crop", options.getBoolean("allow_crop"));
        UiPreferences.getInstance()._setBoolean("allow_filter", options.getBoolean("allow_filter"));
        UiPreferences.getInstance()._setBoolean("allow_scale_up", options.getBoolean("allow_scale_up", true));
        UiPreferences.getInstance()._setInt("min_width", options.getInt("min_width", 400));
        UiPreferences.getInstance()._setInt("min_height", options.getInt("min_height", 400));
    }

    // Rebuilds the capture state that persistSettings() stored before the camera was opened.
    private void restoreSettings()
    {
        String uriString = UiPreferences.getInstance()._getString("camera_image_requested", null);
        cameraUri = uriString != null ? Uri.parse(uriString) : null;
        Bundle bundle = new Bundle();
        bundle.putInt("max_selection_count", UiPreferences.getInstance()._getInt("max_selection_count", 1));
        bundle.putBoolean("allow_crop", UiPreferences.getInstance()._getBoolean("allow_crop", false));
        bundle.putBoolean("allow_filter", UiPreferences.getInstance()._getBoolean("allow_filter", false));
        bundle.putBoolean("allow_scale_up", UiPreferences.getInstance()._getBoolean("allow_scale_up", true));
        bundle.putInt("min_width", UiPreferences.getInstance()._getInt("min_width", 400));
        bundle.putInt("min_height", UiPreferences.getInstance()._getInt("min_height", 400));
        options = bundle;
    }

    /**
     * Names the capture file from the current time, records cameraUri and options, persists them
     * and starts the camera with request code 17 when camera permissions are granted; otherwise it
     * only requests permissions, so the user must pick again after granting.
     */
    private void launchCamera(final Activity activity, final Bundle requestOptions)
    {
        final String fileName = (new StringBuilder("capture")).append(Long.valueOf(TimeUtils.nowMillis()).toString()).append(".jpg").toString();
        if (Build.VERSION.SDK_INT >= 24)
        {
            // Create the target file in the background, then start the camera with a FileProvider URI.
            bolts.Task.call(new Callable() {
                @Override
                public final Object call() throws IOException
                {
                    String path = StoragePaths.getInstance().getCacheDownloadPath(fileName);
                    File file = new File(path);
                    // An existing file of the same name is deleted first so createNewFile can
                    // succeed; a null result skips the camera, and an IOException reaches the
                    // logging step below.
                    if (file.exists())
                    {
                        file.delete();
                    }
                    return !file.createNewFile() ? null : file;
                }
            }, bolts.Task.BACKGROUND_EXECUTOR).continueWith(new bolts.Continuation() {
                @Override
                public final Object then(bolts.Task task)
                {
                    if (task.getResult() != null)
                    {
                        Uri uriForFile = FileProvider.getUriForFile(activity, AppConfig.packageName + ".share.file", (File) task.getResult());
                        cameraUri = uriForFile;
                        options = requestOptions;
                        persistSettings();
                        if (PermissionUtil.hasPermissions(PermissionUtil.cameraPermissions))
                        {
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // These grants let the camera app write its output into the
                            // FileProvider URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.putExtra("output", uriForFile);
                            activity.startActivityForResult(intent, 17);
                        } else
                        {
                            String hint = PermissionUtil.cameraHint;
                            PermissionUtil.requestPermissions(activity, PermissionUtil.cameraPermissions);
                        }
                    }
                    return null;
                }
            }, bolts.Task.UI_THREAD_EXECUTOR, null).continueWith(new bolts.Continuation() {
                @Override
                public final Object then(bolts.Task task)
                {
                    if (task.isFaulted())
                    {
                        Logger.logException(task.getError());
                    }
                    return null;
                }
            });
            return;
        } else
        {
            // Before API 24 a plain file URI in the image directory is used, and no file is
            // created up front.
            Uri uri = Uri.fromFile(new File((new StringBuilder()).append(ImageStore.getImageDirectory()).append(fileName).toString()));
            cameraUri = uri;
            options = requestOptions;
            persistSettings();
            if (PermissionUtil.hasPermissions(PermissionUtil.cameraPermissions))
            {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("output", uri);
                activity.startActivityForResult(intent, 17);
                return;
            } else
            {
                String hint = PermissionUtil.cameraHint;
                PermissionUtil.requestPermissions(activity, PermissionUtil.cameraPermissions);
                return;
            }
        }
    }

    public final Uri getCameraUri()
    {
        return cameraUri;
    }

    final void clearCameraUri(Uri uri)
    {
        cameraUri = null;
        Logger.d("set image URI to null");
    }

    /**
     * Does nothing without a callback or with a null URI. URIs under the two gallery3d provider
     * prefixes show an unsupported-type toast; any other URI goes to the callback as a string with
     * code 273.
     */
    final void handleGalleryResult(Uri uri)
    {
        if (callback == null)
        {
            return;
        }
        if (uri == null || !uri.toString().startsWith("content://com.android.gallery3d.provider") && !uri.toString().startsWith("content://com.google.android.gallery3d.provider"))
        {
            if (uri != null)
            {
                callback.run(273, uri.toString());
                return;
            }
        } else
        {
            ToastManager.showToast(ResourceUtil.getString(StringRes.label_image_type_unsupported));
        }
    }

    /**
     * Asks the content resolver for the URI's _data column; any exception, including a null cursor
     * or an empty result that makes getString throw, falls back to a path taken from the URI
     * itself.
     */
    private static String resolveImagePath(Uri uri)
    {
        String path;
        Cursor cursor = null;
        try
        {
            String[] projection = new String[1];
            projection[0] = "_data";
            cursor = AppContext.getApplication().getContentResolver().query(uri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
        }
        catch (Exception e)
        {
            // A URI from this app's .share.file authority whose path starts with /downloadtmp maps
            // back to the cache file by its last segment, so .../downloadtmp/capture1234.jpg gives
            // getCacheDownloadPath("capture1234.jpg"); other URIs fall back to their raw path.
            if (uri.getAuthority().toLowerCase().equals((new StringBuilder()).append(AppConfig.packageName).append(".share.file").toString()) && uri.getPath().toLowerCase().startsWith("/downloadtmp"))
            {
                String lastPathSegment = uri.getLastPathSegment();
                path = StoragePaths.getInstance().getCacheDownloadPath(lastPathSegment);
            } else
            {
                path = uri.getPath();
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return path;
    }

    private void setListener(ItemSelectionListener listener)
    {
        listenerRef = new WeakReference<ItemSelectionListener>(listener);
    }

    /**
     * Caches the matching ResolveInfo list in resolveInfos, which launchAppByLabel searches, so
     * this must be called first or that method does nothing.
     */
    public final List<String> getAppLabels()
    {
        PackageManager packageManager = AppContext.getApplication().getPackageManager();
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/jpeg");
        resolveInfos = packageManager.queryIntentActivities(intent, 0x10000);
        ArrayList<String> labels = new ArrayList<String>();
        for (Iterator<ResolveInfo> iterator = resolveInfos.iterator(); iterator.hasNext(); labels.add(iterator.next().loadLabel(packageManager).toString())) { }
        return labels;
    }

    /**
     * Starts the first app in query order whose label equals label, with request code 18, whose
     * result init routes through handleGalleryResult; if none matches it returns without starting
     * anything.
     */
    public final void launchAppByLabel(Activity activity, String label)
    {
        if (resolveInfos != null)
        {
            PackageManager packageManager = AppContext.getApplication().getPackageManager();
            ResolveInfo resolveInfo;
            Iterator<ResolveInfo> iterator = resolveInfos.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    return;
                }
                resolveInfo = iterator.next();
            } while (!resolveInfo.loadLabel(packageManager).toString().equals(label));
            ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            activity.startActivityForResult((new Intent()).setType("image/jpeg").setAction("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setComponent(componentName), 18);
        }
    }

    /**
     * Case-insensitive suffix check; a null or empty name gives false.
     */
    public static boolean isImageFile(String fileName)
    {
        boolean flag = false;
        if (!TextUtils.isEmpty(fileName))
        {
            fileName = fileName.toLowerCase();
            if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".gif") || fileName.endsWith(".png") || fileName.endsWith(".bmp"))
            {
                flag = true;
            }
        }
        return flag;
    }

    public static void shareFile(String path, Activity activity)
    {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.addFlags(0x80000);
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, (new StringBuilder()).append(AppConfig.packageName).append(".share.file").toString(), new File(path)));
        // Uses request code 274 and an empty chooser title; the file must lie under a path the
        // .share.file FileProvider serves, or getUriForFile throws IllegalArgumentException.
        activity.startActivityForResult(Intent.createChooser(intent, ""), 274);
    }

    Bundle options;
    Uri cameraUri;
    private com.veltenex.ui.support.ImagePicker mediaPicker;
    ResultCallback callback;
    /**
     * Set to 1 only by a successful camera result and back to 0 by deliverPendingResult; kept
     * across recreation by saveState.
     */
    int allowResume = 0;
    WeakReference<Activity> activityRef;
    /**
     * Held weakly and replaced by each callback-taking pick method, so only the most recent
     * listener receives items 3 and 6.
     */
    WeakReference<ItemSelectionListener> listenerRef;
    private List<ResolveInfo> resolveInfos;

}
