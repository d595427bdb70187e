package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.buzz.ui.item.parser.ImageListParser;
import com.zalsabex.buzz.ui.item.BuzzItem;
import com.zalsabex.buzz.ui.view.BBBuzzImageView;
import com.zalsabex.club.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.veltenex.bean.BBDailyPhotoInfo;
import com.veltenex.image.ImageFileIds;
import com.veltenex.util.ResUtil;
import com.veltenex.manager.helper.ImageSaver;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.MediaStorage;
import com.veltenex.manager.notification.NotificationCenter;
import com.veltenex.listener.DataListener;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Browses the images of one club buzz post, with the action bar hidden.
 */
public class ClubBuzzImageBrowserSimpleView extends
        BBBaseImageBrowserView<BBDailyPhotoInfo> {

    public ClubBuzzImageBrowserSimpleView(Context context,String postId,int current) {
        super(context);

        this.mPostId = postId;
        this.mCurrent = current;
        
        m_actionBar.setVisibility(View.GONE);
    }
    
    private int mCurrent = 0;
    String mPostId;
    
    @Override
	protected ArrayList<BBDailyPhotoInfo> getImageInfoList() {
        ArrayList<BBDailyPhotoInfo> list = new ArrayList<BBDailyPhotoInfo>();
        // The image list is parsed afresh from the post content on every call.
        BuzzItem buzzItem = new BTClubBuzzItem(mPostId);
        ImageListParser parser = new ImageListParser(buzzItem.getContent());
        list.addAll(parser.parse());
        // Selecting here makes the pager open on the image index passed by the activity.
        setSelectedItemIndex(mCurrent);
        return list;
    }

    @Override
    protected View instantiateItemView(ViewGroup container,
            BBDailyPhotoInfo info, int position) {
        // The label is 1-based: position 0 of 3 images shows "1/3".
        return new BBBuzzImageView(
                this.getContext(),
                info,
                String.format("%d/%d", position + 1,
                        this.getTotalItemCount()));
    }

    /**
     * The cast relies on every page view coming from instantiateItemView.
     */
    @Override
    protected void destroyItemView(View view) {
        ((BBBuzzImageView) view).release();
    }
    
    @Override
	protected void onPageItemSelected(int position,
			BBDailyPhotoInfo info) {
		mViewPager.findViewWithTag(position);
	}

    @Override
    protected void onViewScrolledAway(View view) {
        ((BBBuzzImageView) view).onScrolledAway();
    }


   
    @Override
	protected void initPopupMenuUI(PopupMenu popupMenu) {
	}

	@Override
	protected void onPopupMenuItemClicked(int id) {
		switch (id) {
		// Saves only when the full image file already exists locally; otherwise nothing happens
		// and no toast is shown.
		case IMAGE_SAVE:
			BBDailyPhotoInfo item = getCurrentItem();
			ImageFileIds imgfileids = new ImageFileIds();
			imgfileids.setFileId(item.getFileId());
			imgfileids.setThumbFileId(item.getThumbFileId());

			String filepath = MediaStorage.getInstance().getImagePath(imgfileids.getImageId());
			if (MediaStorage.getInstance().fileExists(filepath)) {
				ImageSaver.saveToAlbum(filepath,
						ResUtil.getString(R.string.album_default_name),
						imgfileids.getImageId());
				ToastManager
						.getInstance()
						.showToast(ResUtil
								.getString(R.string.save_image_into_camera));
			}
			break;
		}
	}
	
	private static final int IMAGE_SAVE = 0;
	
	/**
	 * Closes the browser when the removed-item list contains this post id. A null payload is
	 * ignored, and any other payload must be a List.
	 */
	private DataListener m_onDailyItemRemoved = new DataListener() {
		@Override
		public void fire(Object data) {
			if (data == null) {
				return;
			}
			List<?> clearList = (List<?>) data;
			 if (clearList.contains(mPostId)) {
				 finishActivity();
			 }
		}
	};
	/**
	 * Must stay paired with onFreeBBNotification so the listener is not left registered after the
	 * view is gone.
	 */
	@Override
	public void onInstallBBNotification() {
		NotificationCenter.getInstance().getDailyItemRemovedEvent().addListener(m_onDailyItemRemoved);
	}

	@Override
	public void onFreeBBNotification() {
		NotificationCenter.getInstance().getDailyItemRemovedEvent().removeListener(m_onDailyItemRemoved);
	}
}
