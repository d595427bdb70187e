/*
 * Pages through the photos of one club buzz post on top of the base image browser.
 * getImageInfoList builds the post from its id and parses its content into photo entries. It also
 * sets the starting index. The base class asks for one BBBuzzImageView per page, labelled
 * "n/total", and calls back when pages are destroyed or scrolled away. The popup menu's save
 * action copies the current image to the gallery. A POST_DELETE subscriber is added and removed
 * through the notification hooks, and it closes the browser when this post is deleted.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.ui.data.data.BTBuzzImageInfo;
import com.zalsabex.buzz.ui.view.BBBuzzImageView;
import com.zalsabex.club.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.veltenex.image.MediaSaverKt;
import com.veltenex.manager.StoragePaths;
import com.veltenex.util.ResUtil;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class ClubBuzzImageBrowserSimpleView extends
        BBBaseImageBrowserView<BBBuzzMediaInfo> {

    public ClubBuzzImageBrowserSimpleView(Context context,String postId,int current) {
        super(context);

        this.mPostId = postId;
        this.mCurrent = current;
        
        // The base action bar is hidden in this simple variant.
        m_actionBar.setVisibility(View.GONE);
    }
    
    private int mCurrent = 0;
    String mPostId;
    
    @Override
	protected ArrayList<BBBuzzMediaInfo> getImageInfoList() {
        ArrayList<BBBuzzMediaInfo> list = new ArrayList<BBBuzzMediaInfo>();
        // The list is rebuilt from the post content on each call, with no cached result.
        BTClubBuzzItem buzzItem = new BTClubBuzzItem(mPostId);
        BTBuzzImageInfo parser = new BTBuzzImageInfo(buzzItem.getContent());
        list.addAll(parser.getPhotos());
        // Each call resets the selected index to the starting value given to the constructor.
        setSelectedItemIndex(mCurrent);
        return list;
    }

    @Override
    protected View instantiateItemView(ViewGroup container,
            BBBuzzMediaInfo info, int position) {
        // The label is 1-based: the page at position 2 of 5 reads "3/5".
        return new BBBuzzImageView(
                this.getContext(),
                info,
                String.format("%d/%d", position + 1,
                        this.getTotalItemCount()));
    }

    @Override
    protected void destroyItemView(View view) {
        ((BBBuzzImageView) view).onDestroy();
    }
    
    @Override
	protected void onPageItemSelected(int position,
			BBBuzzMediaInfo info) {
		mViewPager.findViewWithTag(position);
	}

    @Override
    protected void onViewScrolledAway(View view) {
        ((BBBuzzImageView) view).resetZoom();
    }


   
    @Override
	protected void initPopupMenuUI(PopupMenu popupMenu) {
	}

	@Override
	protected void onPopupMenuItemClicked(int id) {
		switch (id) {
		// IMAGE_SAVE is 0, so this case matches menu item id 0.
		case IMAGE_SAVE:
			BBBuzzMediaInfo item = getCurrentItem();
			String filepath = StoragePaths.getInstance().getImagePath(item.getFileId());
			// The image is saved only when its file is already in local storage; otherwise nothing
			// happens and no toast is shown.
			if (StoragePaths.getInstance().fileExists(filepath)) {
				MediaSaverKt.saveImageToGallery(item.getFileId(), "jpeg",
						ResUtil.getString(R.string.album_default_name),
						item.getFileId(), 0);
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
	 * Closes the browser when the deleted club post (POST_DELETE) is this post; other payloads are
	 * ignored.
	 */
	private Subscriber m_onDailyItemRemoved = new Subscriber() {
		@Override
		public void onEvent(Event event) {
			if (event == null || !(event.data instanceof DBClubBuzzPost)) {
				return;
			}
			 if (((DBClubBuzzPost) event.data).getId().equals(mPostId)) {
				 finishActivity();
			 }
		}
	};
	/**
	 * Must be paired with onFreeBBNotification, which removes the same subscriber instance under
	 * the same key.
	 */
	@Override
	public void onInstallBBNotification() {
		EventBus.getInstance().register("POST_DELETE", m_onDailyItemRemoved);
	}

	@Override
	public void onFreeBBNotification() {
		EventBus.getInstance().unregister("POST_DELETE", m_onDailyItemRemoved);
	}
}
