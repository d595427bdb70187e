/*
 * Checks, requests and interprets Android runtime permissions for five groups: location, storage,
 * camera, microphone and contacts, each with a hint formatted from resources. hasPermissions
 * reports whether every given permission is granted, and requestPermissions asks only for the
 * missing ones under request code 1. onRequestPermissionsResult, fed that code back by the
 * activity, sorts answers into granted, denied and never-ask lists. Each list yields at most one
 * network-bus event, picked by a fixed order of groups, and the never-ask list can also open a
 * confirm box showing that group's hint.
 */
package com.veltenex.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppContext;
import com.veltenex.log.ListUtils;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;

import java.util.ArrayList;

public abstract class PermissionUtil
{

    /**
     * The result handler tests these arrays by index, so reordering them changes which permissions
     * trigger which event.
     */
    public static String[] locationPermissions = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Formatted once during class initialisation; only the never-ask branch uses the hints.
     */
    public static String locationHint = ResourceUtil.format(StringRes.permission_hint, ResourceUtil.getString(StringRes.permission_location));

    public static String[] storagePermissions = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static String storageHint = ResourceUtil.format(StringRes.permission_hint, ResourceUtil.getString(StringRes.permission_storage));

    /**
     * Includes the storage permissions, so a camera request granting all three posts only the
     * camera event, since the granted chain tests camera before storage.
     */
    public static String[] cameraPermissions = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static String cameraHint = ResourceUtil.format(StringRes.permission_hint, ResourceUtil.getString(StringRes.permission_camera));

    /**
     * Granted and denied checks use index 0 only; the never-ask branch tests both entries.
     */
    public static String[] microphonePermissions = new String[]{
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.MODIFY_AUDIO_SETTINGS
    };
    public static String microphoneHint = ResourceUtil.format(StringRes.permission_hint, ResourceUtil.getString(StringRes.permission_microphone));

    public static String[] contactPermissions = new String[]{
            android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.WRITE_CONTACTS
    };
    public static String contactHint = ResourceUtil.format(StringRes.permission_hint, ResourceUtil.getString(StringRes.permission_contact));

    /**
     * 判断某个权限是否已经授权
     */
    public static boolean hasPermissions(String... permissions)
    {
        boolean result = true;
        // Below API 23 nothing is checked and true is returned, as also for null or empty input.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (permissions != null)
            {
                for (String permission : permissions)
                {
                    try
                    {
                        // Returns at the first permission not granted; for CAMERA then
                        // RECORD_AUDIO with CAMERA missing, RECORD_AUDIO is never checked.
                        if (ActivityCompat.checkSelfPermission(AppContext.getContext().getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED)
                        {
                            return false;
                        }
                    }
                    catch (Throwable tr)
                    {
                        // A check that throws is only logged, and the loop goes on as if that
                        // permission were granted.
                        Logger.error(tr);
                    }
                }
            }
        }

        return result;
    }

    /**
     * 动态申请权限
     */
    public static void checkPermissions(Activity activity, String... permissions)
    {
        requestPermissions(activity, permissions);
    }

    public static void requestPermissions(Activity activity, String... permissions)
    {
        // Without an activity nothing can be requested, so the call logs and returns.
        if (activity == null)
        {
            Logger.info("need activity reference");
            return;
        }
        ArrayList<String> shouldRequest = new ArrayList<>();

        // Unlike hasPermissions, permissions is iterated with no null test.
        for (String permission : permissions)
        {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
            {
                shouldRequest.add(permission);
            }
        }

        // When all are already granted no request is made, so no result callback follows from this
        // call.
        if (shouldRequest.size() > 0)
        {
            // Code 1 is the only request code onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(activity, shouldRequest.toArray(new String[shouldRequest.size()]), 1);
        }
    }

    /**
     * 判断权限申请是否成功
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, ConfirmBoxCallback callback)
    {
        // Results are ignored below API 23 and for any request code other than 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (requestCode == 1)
            {
                ArrayList<String> grantedList = new ArrayList<>();
                ArrayList<String> deniedList = new ArrayList<>();
                ArrayList<String> neverAskList = new ArrayList<>(); //选择了不在询问的用户
                for (int index = 0; index < permissions.length; ++index)
                {
                    String permission = permissions[index];
                    // permissions and grantResults are read with one index, so they must be the
                    // same length.
                    boolean granted = grantResults[index] == PackageManager.PERMISSION_GRANTED;
                    if (granted)
                    {
                        grantedList.add(permission);
                    }
                    else
                    {
                        // A denied permission goes to neverAskList when the system reports no
                        // rationale should be shown, and to deniedList otherwise.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                        { //选择了never ask again
                            neverAskList.add(permission);
                        }
                        else
                        {
                            deniedList.add(permission);
                        }
                    }

                }

                if (!ListUtils.isEmpty(grantedList))
                {
                    // An else-if chain, so only the first matching group posts: granting storage
                    // and RECORD_AUDIO together posts only PERMISSION_STORAGE_GRANTED.
                    if (grantedList.contains(locationPermissions[0]) || grantedList.contains(locationPermissions[1]))
                    {
                        EventBus2.getNetworkBus().postEvent("PERMISSION_LOCATION_GRANTED", new BusEvent());
                    }
                    else if (grantedList.contains(cameraPermissions[0]))
                    {
                        EventBus2.getNetworkBus().postEvent("PERMISSION_CAMERA_GRANTED", new BusEvent());
                    }
                    else if (grantedList.contains(contactPermissions[0]) || grantedList.contains(contactPermissions[1]))
                    {
                        EventBus2.getNetworkBus().postEvent("PERMISSION_CONTACT_GRANTED", new BusEvent());
                    }
                    else if (grantedList.contains(storagePermissions[0]) || grantedList.contains(storagePermissions[1]))
                    {
                        EventBus2.getNetworkBus().postEvent("PERMISSION_STORAGE_GRANTED", new BusEvent());
                    }
                    else if (grantedList.contains(microphonePermissions[0]))
                    {
                        EventBus2.getNetworkBus().postEvent("PERMISSION_RECORD_GRANTED", new BusEvent());
                    }
                }

                if (!ListUtils.isEmpty(deniedList))
                {
                    // Contacts have no denied event, so a list holding only contact permissions
                    // posts nothing.
                    if (deniedList.contains(locationPermissions[0]) || deniedList.contains(locationPermissions[1]))
                    {
                        EventBus2.getNetworkBus().postEvent("PERMISSION_LOCATION_DENY", new BusEvent());
                    }
                    else if (deniedList.contains(storagePermissions[0]) || deniedList.contains(storagePermissions[1]))
                    {
                        EventBus2.getNetworkBus().postEvent("PERMISSION_STORAGE_DENY", new BusEvent());
                    }
                    else if (deniedList.contains(cameraPermissions[0]))
                    {
                        EventBus2.getNetworkBus().postEvent("PERMISSION_CAMERA_DENY", new BusEvent());
                    }
                    else if (deniedList.contains(microphonePermissions[0]))
                    {
                        EventBus2.getNetworkBus().postEvent("PERMISSION_RECORD_DENY", new BusEvent());
                    }
                }

                if (!ListUtils.isEmpty(neverAskList))
                {
                    String hint = null;

                    // Storage is tested first, so a camera request with all three permissions
                    // refused for good shows the storage hint, not the camera hint.
                    if (neverAskList.contains(storagePermissions[0]) || neverAskList.contains(storagePermissions[1]))
                    {
                        hint = storageHint;
                    }
                    else if (neverAskList.contains(locationPermissions[0]) || neverAskList.contains(locationPermissions[1]))
                    {
                        // Only the location and microphone branches post an event; the others just
                        // pick a hint.
                        hint = locationHint;
                        EventBus2.getNetworkBus().postEvent("PERMISSION_LOCATION_NEVER", new BusEvent());
                    }
                    else if (neverAskList.contains(microphonePermissions[0]) || neverAskList.contains(microphonePermissions[1]))
                    {
                        hint = microphoneHint;
                        EventBus2.getNetworkBus().postEvent("PERMISSION_RECORD_NEVER", new BusEvent());
                    }
                    else if (neverAskList.contains(cameraPermissions[0]))
                    {
                        hint = cameraHint;
                    }
                    else if (neverAskList.contains(contactPermissions[0]) || neverAskList.contains(contactPermissions[1]))
                    {
                        hint = contactHint;
                    }

                    // A never-ask permission outside these groups leaves hint null, and no box is
                    // shown.
                    if (!TextUtils.isEmpty(hint))
                    {
                        BaseConfirmBox box = new BaseConfirmBox(activity, hint);
                        // The caller's callback receives the box's outcome; the box is centred on
                        // the activity's decor view.
                        box.setCallback(callback);
                        box.showAtCenter(activity.getWindow().getDecorView());
                    }
                }
            }
        }
    }
}
