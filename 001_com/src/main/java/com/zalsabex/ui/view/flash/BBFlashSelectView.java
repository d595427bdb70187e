/*
 * Lets the user pick which of a set of images go into a flash: a list adapter shows every path,
 * and toggleSelection adds or removes paths from selectedImages. updateCounter shows the selected
 * count over the total in a custom title view. Image lists come from the launch bundle or from a
 * saved state, and the view takes part in Activity results and in flash image event notifications
 * while its notifications are installed.
 */
package com.zalsabex.ui.view.flash;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.event.DataListener;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.DisplayUtil;
import com.veltenex.util.ResUtil;

import java.util.ArrayList;

public class BBFlashSelectView extends BBBaseCloseActionView {
    private ListView listView;
    private FlashImageListAdapter adapter;

    private TextView countText;
    private TextView tipsText;
    private ArrayList<String> allImages;
    ArrayList<String> selectedImages;
    boolean fromAlbum = false;
    private ConfirmBoxCallback exitListener = new SelectExitDialogListener(this);

    private DataListener notificationListener = new SelectDataListener(this);

    /**
     * Removing a selected path is always allowed, but adding stops at 24 selections without
     * changing the item. For example, with 24 chosen, tapping a 25th image does nothing. The
     * counter is refreshed after every change that is made.
     */
    static void toggleSelection(BBFlashSelectView view, String path, View itemView) {
        BBFlashImageItemView imageItem = (BBFlashImageItemView) itemView;
        if (view.selectedImages.contains(path)) {
            view.selectedImages.remove(path);
            imageItem.setSelected(false);
        } else {
            if (view.selectedImages.size() >= 24)
                return;
            view.selectedImages.add(path);
            imageItem.setSelected(true);
        }
        view.updateCounter();
    }

    public BBFlashSelectView(Context context, Bundle bundle) {
        super(context);
        if (bundle != null) {
            // Both lists are copied from the bundle; with a null bundle they stay null and
            // fromAlbum stays false.
            allImages = new ArrayList<String>(bundle.getStringArrayList("flash_images"));
            selectedImages = new ArrayList<String>(bundle.getStringArrayList("flash_images"));
            fromAlbum = bundle.getBoolean("flash_from_album");
        }
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_flash_select_view;
    }

    @Override
    public void onDestroy() {
        // The adapter is released from its host before the base teardown and is then dropped.
        if (adapter != null) {
            adapter.onHostFree();
            adapter = null;
        }
        listView = null;
        super.onDestroy();
    }

    @Override
    public void onViewInit() {
        // Results for request code 1111 are routed to this view's callback.
        registerActivityForResultCallback(1111, new SelectViewResultCallback(this));

        super.onViewInit();

        listView = (ListView) this.findViewById(R.id.list_view);
        tipsText = (TextView) findViewById(R.id.text_tips);

        adapter = new FlashImageListAdapter();
        // The adapter gets the same list objects that toggleSelection changes, so selections show
        // up in both places.
        adapter.setData(allImages, selectedImages);
        adapter.attach(listView, this);

        _addActionButton(new SelectNextAction(this));

        m_actionBar.setHomeAction(new SelectHomeAction(this));

        RelativeLayout layout = new RelativeLayout(getContext());
        // The counter label is three large spacings tall, centred, with an icon to its right, and
        // sits in the action bar as a custom view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                3 * DisplayUtil.largeSpacing);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        countText = new TextView(getContext());
        countText.setBackgroundColor(0);
        countText.setTextSize(18);
        countText.setGravity(Gravity.CENTER);
        countText.setPadding(DisplayUtil.mediumSpacing, 0, DisplayUtil.mediumSpacing, 0);
        countText.setTypeface(null, Typeface.BOLD);
        countText.setCompoundDrawablePadding(5);
        countText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ResUtil.getDrawable(R.drawable.flash_progress_icon), null);
        countText.setTextColor(0xffffffff);
        layout.addView(countText, params);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        m_actionBar.addCustomView(layout, linearParams);

        updateCounter();
    }

    /**
     * Writes both lists and the album flag under the same keys the launch bundle uses, so
     * restoreState can read either kind of bundle.
     */
    public final void saveState(Bundle savedInstanceState) {
        savedInstanceState.putStringArrayList("flash_images", allImages);
        savedInstanceState.putStringArrayList("flash_selected_images", selectedImages);
        savedInstanceState.putBoolean("flash_from_album", fromAlbum);
    }

    public final void restoreState(Bundle savedInstanceState) {
        allImages = savedInstanceState.getStringArrayList("flash_images");
        selectedImages = savedInstanceState.getStringArrayList("flash_selected_images");
        fromAlbum = savedInstanceState.getBoolean("flash_from_album");
    }

    public final void onBackRequested() {
        showExitDialog();
    }

    @Override
    public void onShowView() {
        super.onShowView();
    }

    @Override
    public void onHideView() {
        super.onHideView();
    }

    final void showExitDialog() {
        BaseConfirmBox builder = new BaseConfirmBox(getContext(), ResUtil.getString(R.string.alert_flash_exit));
        builder.setCallback(exitListener);
        builder.showAtCenter(this);
    }

    final void updateCounter() {
        // The tip stays visible while fewer than two images are selected; the label reads selected
        // over total, for example 3/10.
        tipsText.setVisibility(selectedImages.size() < 2 ? VISIBLE : GONE);
        countText.setText(selectedImages.size() + "/" + allImages.size());
    }

    @Override
    public void onInstallBBNotification() {
        // Registration here is paired with unregistration in onFreeBBNotification, so the listener
        // only receives events between the two calls.
        ManagerHub.getInstance().getFlashImageEvent().register(notificationListener);
    }

    @Override
    public void onFreeBBNotification() {
        ManagerHub.getInstance().getFlashImageEvent().unregister(notificationListener);
    }
}
