/*
 * Shows in one swipeable pager every image from a user's timeline posts of type 1 or 4, opening at
 * the first image of a chosen post. Alongside the image list it keeps mPhotoCount, a parallel list
 * giving each image's index within its post and that post's image count. Both lists must be
 * changed together at the same positions, because page subtitles and deletion rely on them
 * matching. Bus events keep the pager up to date: deleted posts have their image blocks removed,
 * and new posts by the user are inserted at the front without moving the shown image. The popup
 * menu saves or shares the current image.
 */
package com.zalsabex.buzz.ui.image;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.app.AppConfig;
import com.veltenex.data.ImageFileInfo;
import com.veltenex.image.ImageSaveListener;
import com.veltenex.image.MediaSaverKt;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.ImageStore;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.IdListEvent;
import com.veltenex.permission.PermissionSettingsException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class BBBuzzImageBrowserView extends BBBaseImageBrowserView<BBBuzzMediaInfo> {
    private static final int IMAGE_SHARE = 1;

    private long mPostId;    // the media owner id
    /**
     * Owner of the browsed timeline; new posts are added only when they belong to this user.
     */
    int mUserId;

    // per browsed image: its index within its post and the post's image count
    ArrayList<Pair<Integer, Integer>> mPhotoCount = new ArrayList<Pair<Integer, Integer>>();

    public BBBuzzImageBrowserView(Context context, int userId, long dailyClubItemLocalId) {
        super(context);
        mPostId = dailyClubItemLocalId;
        mUserId = userId;
    }

    @Override
    protected ArrayList<BBBuzzMediaInfo> getImageInfoList() {
        ArrayList<BBBuzzMediaInfo> list = new ArrayList<BBBuzzMediaInfo>();

        int totalItems = 0;

        // Posts are kept in the order the timeline returns them, and each post's images stay next
        // to each other, which getPositionById depends on.
        final List<BBBuzzItemInfo> items = BBBuzzItemManager.getInstance().loadTimeline(mUserId, 0, 0);
        for (BBBuzzItemInfo item : items) {
            if (item.getItemType() != 1 && item.getItemType() != 4)
                continue;
            Collection<BBBuzzMediaInfo> mediaList = item.getReadonlyMediaList();
            final int size = mediaList.size();
            if (size == 0)
                continue;
            list.addAll(mediaList);

            // Selects the first image of the chosen post at the offset reached so far. For
            // example, after posts with 2 and 3 images, a third post starts at index 5.
            if (item.getItemId() == mPostId)
                setSelectedItemIndex(totalItems);

            // With posts of 2 and 3 images, this adds (0,2), (1,2), (0,3), (1,3) and (2,3).
            for (int i = 0; i < size; i ++)
                mPhotoCount.add(totalItems + i, new Pair<Integer,Integer>(i, size));
            totalItems += size;
        }
        return list;
    }

    @Override
    protected View instantiateItemView(ViewGroup parent, BBBuzzMediaInfo imageInfo, int pos) {
        BBBuzzImageControlView view = new BBBuzzImageControlView(getContext(), imageInfo, m_actionBar);
        // The position tag lets a page be found by its index later.
        view.setTag(pos);
        return view;
    }

    @Override
    protected void destroyItemView(View view) {
        ((BBBuzzImageControlView) view).onDestroy();
    }

    @Override
    protected void onPageItemSelected(int pos, BBBuzzMediaInfo item) {
        // The title is the post's date and time. The subtitle shows the image's place within its
        // post, so (1,3) gives "(2/3)", and it is cleared for single-image posts.
        m_actionBar.setTitle(TimeUtils.formatDateAndTime(item.getItemInfo().getTimeStamp()) + " ");
        final Pair<Integer, Integer> data = mPhotoCount.get(pos);
        if (data.second > 1)
            m_actionBar.setSubtitleString(String.format("(%d/%d)", data.first + 1, data.second));
        else
            m_actionBar.setSubtitleString("");
    }

    @Override
    protected void onViewScrolledAway(View view) {
        ((BBBuzzImageControlView) view).resetZoom();
    }

    private static final int IMAGE_SAVE = 0;

    @Override
    protected void initPopupMenuUI(PopupMenu menu) {
        menu.addItemWithTitle(R.string.bt_photos_save_phone, -999, IMAGE_SAVE);
        menu.addItemWithTitle(R.string.bt_share, -999, IMAGE_SHARE);
    }

    private void saveImage(final BBBuzzMediaInfo info) {
        final ImageFileInfo fileInfo = new ImageFileInfo();
        fileInfo.setFileId(info.getFileId());
        fileInfo.setThumbFileId(info.getThumbFileId());

        // File checks and saving run on a background thread. If the full-size file is not on disk,
        // nothing is saved and no toast appears. GIF images are saved through the media saver with
        // the gif format, and other images are saved to the gallery by path.
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws PermissionSettingsException {
                String path = StoragePaths.getInstance().getClearFilePath(fileInfo.getFileId());
                if (StoragePaths.getInstance().fileExists(path)) {
                    if ("gif".equals(info.getSubMetaTag()))
                        MediaSaverKt.saveImageToGallery(fileInfo.getFileId(), "gif", ResourceUtil.getString(R.string.album_default_name), fileInfo.getFileId(), 0);
                    else
                        ImageStore.saveToGallery(path);
                    ToastManager.showToast(ResourceUtil.getString(R.string.save_image_into_camera));
                }
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<Object, Object>() {
                    @Override
                    public Object then(Task<Object> task) {
                        // Runs on the UI thread. Only a permission-settings failure is logged and
                        // leads to a storage permission request; other failures pass silently.
                        if (task.isFaulted() && task.getError() instanceof PermissionSettingsException) {
                            Logger.logException(task.getError());
                            PermissionUtil.requestPermissions(getActivity(),PermissionUtil.storagePermissions);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    protected void onPopupMenuItemClicked(int itemid) {
        switch (itemid) {
        case IMAGE_SAVE:
            saveImage(getCurrentItem());
            break;

        case IMAGE_SHARE:
        {
            final BBBuzzMediaInfo info = getCurrentItem();
            // Sharing waits until the image has been saved to its local path, and it shares only
            // if that file then exists.
            final Uri sourceUri = AppConfig.resolveUri(info.getFileId());
            final String destinationFileId = StoragePaths.getInstance().getClearFilePath(info.getFileId());
            MediaSaverKt.ensureImageSaved(sourceUri, destinationFileId, new ImageSaveListener() {
                @Override
                public void onImageSaved(String path) {
                    if (StoragePaths.getInstance().fileExists(path))
                        ImagePicker.shareFile(path, getActivity());
                }
            });
            break;
        }

        default:
            break;
        }
    }

    /**
     * Linear search that returns the index of the first image owned by the given post, or -1 if
     * there is none. Because a post's images are contiguous, this index is the start of its block.
     */
    final int getPositionById(long id) {
        int index = 0;
        for (BBBuzzMediaInfo iter : mImageInfoList) {
            if (iter.getItemInfo().getItemId() == id) {
                return index;
            }
            index++;
        }

        return -1;
    }

    private EventListener m_onDailyItemRemoved = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof IdListEvent) {
                IdListEvent deletedEvent = (IdListEvent) event;
                List<Long> postIds = deletedEvent.ids;

                int currentIndex = getSelectedItemIndex();

                // Each post's block is removed by deleting at the same index count times, since
                // every removal shifts the next image into that slot. mPhotoCount is trimmed in
                // step.
                for (long postId : postIds) {
                    int index = getPositionById(postId);
                    if (index >= 0) {
                        int count = mPhotoCount.get(index).second;
                        for (int i = 0; i < count; i ++) {
                            removeItem(index);
                            mPhotoCount.remove(index);
                        }
                        // A block before the selection moves it back by the block's size. For
                        // example, with blocks of 2 and 3 and the selection at 3, deleting the
                        // first post moves the selection to 1. The result is never below 0.
                        if (index < currentIndex) {
                            currentIndex -= count;
                            if (currentIndex < 0)
                                currentIndex = 0;
                        }
                    }
                }

                int count = getTotalItemCount();
                // An empty list closes the browser. Otherwise the adapter is refreshed and the
                // shifted selection is applied, clamped to the last image.
                if (count == 0)
                    finishActivity();
                else {
                    mViewPager.getAdapter().notifyDataSetChanged();
                    if (currentIndex >= count)
                        setSelectedItemIndex(count - 1);
                    else
                        setSelectedItemIndex(currentIndex);
                }
            }
        }
    };

    private EventListener m_onRecentItemArrival = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (event != null && event.data instanceof Long) {
                final int startPosition = 0;
                long postId = (Long) event.data;
                BBBuzzItemInfo item = BBBuzzItemManager.getInstance().getItem(postId);
                boolean isInImageBrowse = false;
                // Only posts by this user with type 1 are added; type-4 posts, which
                // getImageInfoList includes, are not.
                if (item != null && item.getUserId() == mUserId && item.getItemType() == 1)
                    isInImageBrowse = true;
                if (isInImageBrowse) {
                    int count = 0;
                    final Collection<BBBuzzMediaInfo> mediaList = item.getReadonlyMediaList();
                    final int total = mediaList.size();
                    if (total != 0) {
                        for (BBBuzzMediaInfo info : mediaList) {
                            // Images are inserted at the front in their own order, with matching
                            // mPhotoCount entries at the same positions.
                            addItem(info, startPosition + count);
                            mPhotoCount.add(startPosition + count, new Pair<Integer,Integer>(count, total));
                            count++;
                        }
                    }
                    mViewPager.getAdapter().notifyDataSetChanged();
                    // Moves the selection forward by the number of inserted images so the same
                    // image stays shown. For example, the selection goes from 5 to 7 after a
                    // two-image post arrives.
                    setSelectedItemIndex(getSelectedItemIndex() + total);
                }
            }
        }
    };

    @Override
    public void onInstallBBNotification() {
        // Both listeners are removed in onFreeBBNotification under the same names.
        register("buzz_posts_deleted", m_onDailyItemRemoved,
                BusType.NETWORK_BUS);
        register("on_buzz_recent_item_arrival",
                m_onRecentItemArrival, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        unregister("buzz_posts_deleted", m_onDailyItemRemoved,
                BusType.NETWORK_BUS);
        unregister("on_buzz_recent_item_arrival",
                m_onRecentItemArrival, BusType.NETWORK_BUS);
    }

}
