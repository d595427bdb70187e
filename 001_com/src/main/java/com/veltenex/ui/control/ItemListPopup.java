/*
 * Full-screen list popup. The constructor inflates the layout, insets it by a tenth of the screen
 * on each side and sets up the window. Callers then supply an adapter and a select listener before
 * calling show. Row clicks go through ItemListClickListener. On dismiss, PopupDismissListener sets
 * the window, adapter and list view to null, so show, setAdapter and setCheckedItem cannot be used
 * after the popup closes.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.log.ResourceUtil;

import java.lang.ref.WeakReference;

public final class ItemListPopup {
    BaseAdapter adapter;
    WeakReference<ItemSelectListener> listenerRef;
    ListView listView;
    BBBasePopupWindow popupWindow;

    public ItemListPopup(final Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.bb_listview_popup, null);
        View root = v.findViewById(R.id.root);
        // For a 1080 by 1920 screen this gives 108 px of side padding and 192 px of top and bottom
        // padding.
        int xPadding = (int) (AppConfig.screenWidth * 0.1);
        int yPadding = (int) (AppConfig.screenHeight * 0.1);
        root.setPadding(xPadding, yPadding, xPadding, yPadding);

        listView = (ListView) v.findViewById(R.id.list_container);
        listView.setOnItemClickListener(new ItemListClickListener(this));

        popupWindow = new BBBasePopupWindow(v, -1, -1, true);
        ColorDrawable cd = new ColorDrawable(ResourceUtil
                .getColor(R.color.zalsabex_profile_controle_panel_over_lapping));
        popupWindow.setBackgroundDrawable(cd);

        // This callback clears this object's references when the window closes.
        popupWindow.setDismissListener(new PopupDismissListener(this));
    }

    public final void setItemSelectListener(ItemSelectListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public final void setAdapter(BaseAdapter listAdapter) {
        adapter = listAdapter;
        listView.setAdapter(listAdapter);
        // Notifies right after attaching, so the list shows the adapter's current data.
        listAdapter.notifyDataSetChanged();
    }

    public final void show(View attachView) {
        popupWindow.setAnimationStyle(R.anim.popup_full_window_in);
        popupWindow.showAtLocation(attachView, Gravity.CENTER, 0, 0);
    }

    public final void setCheckedItem(int index) {
        // Has no effect unless the list's choice mode allows checking.
        listView.setItemChecked(index, true);
    }
}
