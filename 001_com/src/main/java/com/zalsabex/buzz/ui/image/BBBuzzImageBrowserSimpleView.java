/*
 * Shows the images of a single post in a swipeable pager, starting at a given position. The action
 * bar is hidden, and each page shows its own "n/total" label. The popup menu offers one action,
 * which saves the current image to the gallery. A storage permission problem during saving
 * triggers a permission request, and a later bus event retries the save. While its listeners are
 * installed, the browser closes itself when the post is reported deleted.
 */
package com.zalsabex.buzz.ui.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.ui.view.BBBuzzImageView;
import com.veltenex.image.MediaSaverKt;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.IdListEvent;
import com.veltenex.permission.PermissionSettingsException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;

import java.util.ArrayList;
import java.util.Collection;

public class BBBuzzImageBrowserSimpleView extends BBBaseImageBrowserView<BBBuzzMediaInfo> {
    /**
     * Local id of the shown post, used both to load its media and to match deletion events.
     */
    long mPostId;
    private int mCurrent = 0;
    public BBBuzzImageBrowserSimpleView(Context context, long dailyClubItemLocalId,
                                        int pos) {
        super(context);
        mPostId = dailyClubItemLocalId;
        // Start index, applied as the selection each time the image list is built.
        mCurrent = pos;
        m_actionBar.setVisibility(View.GONE);
    }

    @Override
    protected ArrayList<BBBuzzMediaInfo> getImageInfoList() {
        ArrayList<BBBuzzMediaInfo> list = new ArrayList<BBBuzzMediaInfo>();
        BBBuzzItemInfo item = BBBuzzItemManager.getInstance().getItem(mPostId);
        // The selection is set before the list is filled, and it is also set when the post is not
        // found and the list stays empty.
        setSelectedItemIndex(mCurrent);
        if(item != null){
            Collection<BBBuzzMediaInfo> mediaList = item.getReadonlyMediaList();
            list.addAll(mediaList);
        }
        return list;
    }

    @Override
    protected View instantiateItemView(ViewGroup parent, BBBuzzMediaInfo imageInfo, int pos) {
        // Positions are zero-based, so the first of three images is labelled "1/3".
        return new BBBuzzImageView(getContext(), imageInfo, String.format("%d/%d", pos + 1, getTotalItemCount()));
    }

    @Override
    protected void destroyItemView(View view) {
        ((BBBuzzImageView) view).onDestroy();
    }

    @Override
    protected void onPageItemSelected(int pos, BBBuzzMediaInfo item) {
        mViewPager.findViewWithTag(pos);
    }

    @Override
    protected void onViewScrolledAway(View view) {
        ((BBBuzzImageView) view).resetZoom();
    }

    private static final int IMAGE_SAVE = 0;

    @Override
    protected void initPopupMenuUI(PopupMenu menu) {
        menu.addItemWithTitle(R.string.label_save, -999, IMAGE_SAVE);
    }

    @Override
    protected void onPopupMenuItemClicked(int itemid) {
        switch (itemid) {
        case IMAGE_SAVE:
            saveImage(getCurrentItem());
            break;

        default:
            break;
        }
    }

    /**
     * The file id serves as both the source and the saved name, always as jpeg. Any failure is
     * logged, and only a permission-settings failure leads to a storage permission request.
     */
    final void saveImage(BBBuzzMediaInfo info) {
        try {
            MediaSaverKt.saveImageToGallery(info.getFileId(), "jpeg", ResourceUtil.getString(R.string.album_default_name), info.getFileId(), 0);
        } catch (Exception e) {
            Logger.logException(e);
            if(e instanceof PermissionSettingsException ){
                PermissionUtil.requestPermissions(getActivity(),PermissionUtil.storagePermissions);
            }
        }
    }
    private EventListener m_onDailyItemRemoved = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof IdListEvent) {
                IdListEvent deletedEvent = (IdListEvent) event;
                // Deleted ids arrive as a list of Long, so the long post id is boxed for the
                // lookup.
                if (deletedEvent.ids.contains(mPostId)) {
                    finishActivity();
                }
            }
        }
    };

    MainThreadListener storageGranted= new MainThreadListener() {
        // Saves whatever image is current when the event arrives, which retries a save that
        // stopped for permissions.
        @Override 		public void onEvent(BusEvent busEvent)
        {
            BBBuzzMediaInfo info = getCurrentItem();
            saveImage(info);
        }
    };

    @Override
    public void onInstallBBNotification() {
        // Each registration here is undone in onFreeBBNotification with the same name and the same
        // listener object.
        register("buzz_posts_deleted", m_onDailyItemRemoved,
                BusType.NETWORK_BUS);
        EventBus2.getNetworkBus().registerListener("PERMISSION_CAMERA_GRANTED", storageGranted );
    }

    @Override
    public void onFreeBBNotification() {
        unregister("buzz_posts_deleted", m_onDailyItemRemoved,
                BusType.NETWORK_BUS);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_CAMERA_GRANTED", storageGranted );
    }
}
