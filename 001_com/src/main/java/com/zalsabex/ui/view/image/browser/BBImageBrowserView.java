/*
 * Chat image pager. It builds its page list from the chat store for the session, newest first, or
 * from the single image when it is standalone, and loads each picture when its page is selected. A
 * long press opens a menu whose item ids select forward, post, save or share in
 * onPopupMenuItemClicked. New images for the session set pendingRefresh, which is applied at once
 * when visible or on the next onShowView. Storage-permission grants retry the save of the current
 * image, and tapping a page toggles the action bar and gallery button.
 */
package com.zalsabex.ui.view.image.browser;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalsabex.R;
import com.zalsabex.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.veltenex.config.BBITransferable;
import com.veltenex.data.ChatImageItem;
import com.veltenex.data.ImageInfo;
import com.veltenex.chat.ChatStore;
import com.veltenex.image.MediaSaverKt;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionSettingsException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.BBImageBrowserImageView;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Defines behavior of image pager related to its usage in chat context
 * 
 */
public class BBImageBrowserView extends BBBaseImageBrowserView {

	/**
	 * Looked up in onViewInit; its visibility follows the action bar toggle and the toolbar
	 * visibility notifier.
	 */
	ImageView galleryButton;
	/**
	 * Compared with "gallery" by GalleryClickListener to choose between returning a result and
	 * launching the gallery.
	 */
	String source;
	String sessionId;
	/**
	 * Starts as the image that was opened and is replaced by the current item on every page
	 * selection.
	 */
	private ImageInfo imageInfo;

	@Override
    protected View instantiateItemView(ViewGroup container, Object data, final int position) {
		ImageInfo imageInfo = (ImageInfo)data;
		final BBImageBrowserImageView itemView = new BBImageBrowserImageView(container.getContext());
        itemView.setOnClickListener(new ToggleBarClickListener(this));
        itemView.setOnLongClickListener(new PopupMenuLongClickListener(this));
        
        // Only the page matching the current image loads its picture here; other pages stay empty
        // until onPageItemSelected loads them. The last flag is true only for the "gif" format.
        if (this.imageInfo.getImageId().equals(imageInfo.getImageId())) {
        	itemView.setImage(imageInfo.getImageId(), imageInfo.getThumbnailId(), false, "gif".equals(imageInfo.getFormat()));
        }
        return itemView;
    }

    @Override
    protected void onPageItemSelected(int imagePos, Object data) {
    	ImageInfo imageInfo = (ImageInfo)data;
    	// Title is one-based, e.g. imagePos 0 of 5 items shows "1/5".
    	this.m_actionBar.setTitle(String.format("%d/%d", imagePos+1, this.getTotalItemCount()));
    	this.imageInfo = (ImageInfo)this.getCurrentItem();
    	
    	// Finds the page view by a tag equal to its position; if none is attached yet, nothing is
    	// loaded.
    	BBImageBrowserImageView view = (BBImageBrowserImageView)this.mViewPager.findViewWithTag(imagePos);
    	if (view != null) {
    		view.setImage(imageInfo.getImageId(), imageInfo.getThumbnailId(), false, "gif".equals(imageInfo.getFormat()));
    	}
    }
    
    public BBImageBrowserView(Context context, String sessionId, ImageInfo imageInfo, String source) {
        super(context);
        this.sessionId = sessionId;
        this.imageInfo = imageInfo;
        this.source = source;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_chat_image_browser;
    }

    @Override
    protected ArrayList<ImageInfo> getImageInfoList() {
    	ArrayList<ImageInfo> infoList = new ArrayList<ImageInfo>();
    	// A standalone image is browsed alone, without reading the chat store.
    	if (imageInfo.isStandalone()) {
    		infoList.add(0, imageInfo);
    	} else {
    		List<ChatImageItem> chatInfoList = ChatStore.loadImages(sessionId);
        	int index = chatInfoList.size()-1;
        	
        	// Items are added at the head, so the index counts down from the end;
        	// only the first match is selected.
        	boolean hasSetSelectedItem = false;
        	// Example with stored items A, B, C: index starts at 2, and the list grows as [A], [B,
        	// A], [C, B, A]. A therefore ends at position 2, matching the index it was checked
        	// with. When nothing matches, no selected index is set.
        	for (ChatImageItem chatInfo : chatInfoList) {
        		ImageInfo imgInfo = new ImageInfo();
        		imgInfo.setImageId(chatInfo.getImageId());
        		imgInfo.setFormat(chatInfo.getFormat());
        		imgInfo.setThumbnailId(chatInfo.getThumbnailId());
        		imgInfo.setTimestamp(chatInfo.getTimestamp());
        		infoList.add(0, imgInfo);
        		
        		if (imgInfo.equals(imageInfo) && !hasSetSelectedItem) {
        			setSelectedItemIndex(index);
        			hasSetSelectedItem = true;
        		}
        		index--;
        	}
    	}
    	return infoList;
    }
    
    @Override
    protected void destroyItemView(View item) {
		((BBImageBrowserImageView)item).onBeforeRemove();
    }

    @Override
	protected void onViewScrolledAway(View view) {
		// scrolled out of this view...
    	BBImageBrowserImageView imageView = (BBImageBrowserImageView)view;
		// Zoom is reset so a page scrolled back into view starts unzoomed.
		imageView.resetZoom();
	}
    
    // Popup Menu Handling
    
    OnMenuItemClickListener popupMenuListener = new PopupMenuItemListener(this);
    
	@Override
	protected void initPopupMenuUI(PopupMenu menu) {
		// The third argument is the id handled by onPopupMenuItemClicked: 0 forward, 1 save, 2
		// post, 3 share. The display order differs from the ids.
		menu.addItemWithTitle(R.string.bt_forward, -999, 0);
    	menu.addItemWithTitle(R.string.label_post_to_buzz, -999, 2);
    	menu.addItemWithTitle(R.string.bt_photos_save_phone, -999, 1);
		menu.addItemWithTitle(R.string.bt_share, -999, 3);
	}

	final void saveImage(ImageInfo info) {
        try {
            // Exceptions are logged; for PermissionSettingsException, storage permission is
            // requested, and SaveCurrentImageHandler retries the save when the grant event
            // arrives.
            MediaSaverKt.saveImageToGallery(info.getImageId(), info.getFormat(), ResourceUtil.getString(R.string.album_default_name), info.getImageId(), 0);
        } catch (Exception e) {
            Logger.logException(e);

            if (e instanceof PermissionSettingsException) {
                Activity activity = getActivity();
                String permissionName = PermissionUtil.storageHint;
                PermissionUtil.requestPermissions(activity, PermissionUtil.storagePermissions);
            }
        }
    }
	
	@Override
	protected void onPopupMenuItemClicked(int itemId) {
		switch (itemId) {
		case 0: {
			// Forwarding hands the current image to the clipboard helper before the chat picker
			// opens.
			ClipboardHelper.getInstance().setLastTransferable((BBITransferable)getCurrentItem());
			BTChatSelectionActivity.launch(getActivity());
			break;
		}
		case 1: {
			saveImage((ImageInfo)getCurrentItem());
			break;
		}
		case 2: {
			BTBuzzPostActivity.forwardImageToBuzz(getActivity(), (ImageInfo)getCurrentItem());
			break;
		}
		case 3: {
			ImageInfo info = (ImageInfo) getCurrentItem();
			// Share acts only when the image file exists locally; otherwise the tap does nothing.
			String imgPath = StoragePaths.getInstance().getImagePath(info.getImageId());
			StoragePaths.getInstance();
			if (StoragePaths.fileExists(imgPath)) {
				ImagePicker.shareFile(imgPath, getActivity());
			}
			break;
		}
		default:
			break;
		}
	}
	
	private EventListener imageReceivedHandler = new ImageReceivedHandler(this);
	private Listener toolbarVisibilityListener = new ToolbarVisibilityListener(this);
	
	@Override
	public void onShowView() {
		super.onShowView();
		// Applies any refresh deferred while the view was hidden.
		refreshIfPending();
	}

	/**
	 * Set by ImageReceivedHandler and cleared only by refreshIfPending.
	 */
	boolean pendingRefresh;
	
	final void refreshIfPending() {
		if (pendingRefresh) {
			pendingRefresh = false;
			// Rebinds the page list, then rewrites the title from the selected index, e.g. index 3
			// of 7 gives "4/7".
			bindData();
            m_actionBar.setTitle(String.format("%d/%d", getSelectedItemIndex()+1, getTotalItemCount()));
		}
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();
		this.galleryButton = (ImageView)this.findViewById(R.id.bt_chat_image_gallery);
		galleryButton.setOnClickListener(new GalleryClickListener(this));
	}

	MainThreadListener permissionGrantedHandler = new SaveCurrentImageHandler(this);
	
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		
        // The three registrations are undone in onFreeBBNotification with the same listener
        // instances.
        EventBus2.register("ui_receive_new_image", imageReceivedHandler, BusType.UI_BUS);
		ManagerRegistry.getInstance().getToolbarVisibilityNotifier().addListener(toolbarVisibilityListener);
		// The permission-grant event arrives on the network bus, unlike the UI-bus image event.
		EventBus2.getNetworkBus().registerListener("PERMISSION_STORAGE_GRANTED", permissionGrantedHandler);
	}
	
	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
        EventBus2.unregister("ui_receive_new_image", imageReceivedHandler, BusType.UI_BUS);
        ManagerRegistry.getInstance().getToolbarVisibilityNotifier().removeListener(toolbarVisibilityListener);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_STORAGE_GRANTED", permissionGrantedHandler);
	}

}
