/*
 * Builds and handles the long-press popup menu for one chat cell. Callers hand over the menu with
 * setMenuCallback, then call showMenuItems once per candidate option id, then pass the chosen id
 * to handleMenuItem, which runs the matching action on the cell data. Option ids run from 0 to 6,
 * and neither method has a case for 4.
 */
package com.zalsabex.ui.view.chat.cell.view.menu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.veltenex.app.AppContext;
import com.veltenex.data.chat.ChatAdapter;
import com.veltenex.data.cell.BaseCellData;
import com.veltenex.geo.GeoPoint;
import com.veltenex.ui.control.PopupMenu;

import java.lang.ref.WeakReference;
import java.util.Locale;

public final class ChatMenuHelper
{
    /**
     * Held weakly and dereferenced without a null check, so the cell data must still be reachable
     * whenever a method runs.
     */
    private WeakReference<BaseCellData> dataRef;
    /**
     * Null until setMenuCallback is called, so showMenuItems must not run before it.
     */
    private WeakReference<PopupMenu> menuRef;

    /** used to open the location detail view when no app handles the geo intent */
    private Context context;

    public ChatMenuHelper(final Context context, final BaseCellData item)
    {
        this.dataRef = new WeakReference<BaseCellData>(item);
        this.context = context;
    }

    public final void setMenuCallback(final PopupMenu popUpMenu)
    {
        this.menuRef = new WeakReference<PopupMenu>(popUpMenu);
    }

    public final void showMenuItems(final int menuItem)
    {
        // The call does nothing when the menu has been collected, or when the data is in whisper
        // mode and the id is not 0; because && binds tighter than ||, the condition reads (whisper
        // and not delete) or no menu.
        final PopupMenu popupFragment = this.menuRef.get();
        // if in whisper mode, we only allow to show the delete option
        if (this.dataRef.get().inWhisperMode() && menuItem != 0 || popupFragment == null)
        {
            return;
        }

        switch (menuItem)
        {
            case 0: // delete
                popupFragment.addItemWithTitle(
                        R.string.label_delete, R.drawable.menu_delete, Integer.valueOf(menuItem));
                break;
            case 1: // copy
                popupFragment.addItemWithTitle(R.string.bt_copy, -999, Integer.valueOf(menuItem));
                break;
            case 2: // forward
                popupFragment.addItemWithTitle(R.string.bt_forward, -999, Integer.valueOf(menuItem));
                break;
            case 3: // resend
                // Resend is offered only when the cell state is 3 or 4.
                int status = dataRef.get().getState();
                if (status == 3 ||
                        status == 4)
                {
                    popupFragment.addItemWithTitle(R.string.bt_resend, -999, Integer.valueOf(menuItem));
                }
                break;
            case 5: // open in map
                if (dataRef.get() instanceof ChatAdapter)
                {
                    // A bare geo intent is used to count handlers, and the count picks only the
                    // label: two or more handlers give label_open_in, one or none give
                    // label_open_in_map.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0"));
                    boolean hasApp = AppContext.getApplication().getPackageManager()
                            .queryIntentActivities(intent, 32).size() > 1;

                    int labelRes = hasApp ? R.string.label_open_in : R.string.label_open_in_map;
                    popupFragment.addItemWithTitle(labelRes, -999, Integer.valueOf(menuItem));
                }
                break;
            case 6: // post to buzz
                popupFragment.addItemWithTitle(R.string.label_post_to_buzz, -999, Integer.valueOf(menuItem));
            default:
                break;
        }
    }

    /**
     * Runs the action for a chosen id on the cell data; ids with no case do nothing.
     */
    public final void handleMenuItem(final int menuItem)
    {
        switch (menuItem)
        {
            case 0:
                this.dataRef.get().deleteItem();
                break;
            case 1:
                this.dataRef.get().copyItem();
                break;
            case 2:
                this.dataRef.get().forwardItem();
                break;
            case 3:
                this.dataRef.get().resendItem();
                break;
            case 5:
                if (this.dataRef.get() instanceof ChatAdapter)
                {
                    GeoPoint point = ((ChatAdapter) this.dataRef.get()).getLocation();
                    // Locale.US keeps the decimal point a dot, so latitude 1.5, longitude 2.25 and
                    // label Home give geo:0,0?q=1.500000,2.250000(Home).
                    String position = String.format(Locale.US, "geo:0,0?q=%f,%f(%s)",
                            point.latitude, point.longitude, point.label);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(position));
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PackageManager pm = AppContext.getApplication().getPackageManager();

                    // With no handler for the query intent, the in-app detail screen opens with
                    // the stored context; otherwise the external map app is launched.
                    if (pm.queryIntentActivities(intent, 32).isEmpty())
                    {
                        BBMapLocationDetailActivity.startMap(context, point);
                    }
                    else
                    {
                        AppContext.getApplication().startActivity(intent);
                    }
                }
                break;
            case 6:
                this.dataRef.get().postItemToBuzz();
                break;
            default:
                break;
        }
    }
}
