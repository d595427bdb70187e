/*
 * A gallery list view that returns chosen images to the activity hosting it. On init it sets the
 * title, reads album paths, adds an album button only when albums exist, registers result
 * callbacks for request codes 0 and 18, and attaches an ImagePicker. Showing it starts media
 * loading filtered by the options' support_type, and hiding it stops loading. Selections go back
 * as a RESULT_OK intent holding one URI string or a list of them before the activity finishes. The
 * media notification listener is registered and unregistered with the notification install and
 * free hooks.
 */
package com.zalsabex.ui.view.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.gallery.base.BBGalleryBaseListView;
import com.zalsabex.ui.view.gallery.base.GalleryLayoutConfig;
import com.veltenex.event.DataListener;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.manager.media.AlbumManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.support.ImagePicker;
import com.veltenex.util.ResUtil;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class BBGalleryView extends BBGalleryBaseListView {

	ImagePicker albumSupport;


	public final int mode;
	public final Bundle options;
	
	public BBGalleryView(Context context, int mode, Bundle options) {
		super(context);
		this.mode = mode;
		this.options = options;
		albumSupport = new ImagePicker();
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();

		m_actionBar.setTitle(ResUtil.getString(R.string.label_album));
		// imagePaths is filled here and read by showPopupMenu.
		imagePaths = AlbumManager.getInstance().getAlbumPaths();
		if (imagePaths.size() > 0) {
			_addActionButton(new ChooseGalleryCardsActionBarButton(this));	
		}	
		GalleryLayoutConfig.init();
		registerActivityForResultCallback(0,new ImageResultCallback(this));
		registerActivityForResultCallback(18,new AlbumResultCallback(this));

		
		albumSupport.attach((BBBaseActivity)getActivity(), options, new AlbumSupportCallback(this));
	}

	@Override
	public void onShowView() {
		_displayOp(ResUtil.getString(R.string.loading), false);
		// mediaChangeRunnable is passed to loadMedia together with the types stored under
		// support_type.
		GalleryManager.getInstance().loadMedia(mediaChangeRunnable, options.getStringArray("support_type"));
	}

	/** Loads the media again, then shows the albums anew. */
	public void reload() {
		onShowView();
	}

	@Override
	public void onHideView() {
		GalleryManager.getInstance().stopLoading();
	}
	
	private Runnable mediaChangeRunnable = new MediaChangeTask(this);

	static String toFilePath(String url) {
		try {
			URI uri = new URI(url);
			File file = new File(uri);
			return file.getAbsolutePath();
		} catch (Exception e) {
			return null;
		}
	}

	void finishWithSelectedImage(Uri selectedImage) {
		Intent i = new Intent();
		// The single result is stored as a URI string under selected_image_item.
		i.putExtra("selected_image_item", selectedImage.toString());
		getActivity().setResult(Activity.RESULT_OK, i);
		finishActivity();
	}

	public void onAlbumSelected(String album) {
		AlbumManager.getInstance().selectAlbum(getActivity(), album);
	}
	
	public final void finishWithSelectedImages(ArrayList<Uri> selectedImages) {
		Intent i = new Intent();
		ArrayList<String> pathList = new ArrayList<String>();
		// URIs are turned into strings and kept in their given order under selected_image_list.
		for (Uri uri : selectedImages) {
			pathList.add(uri.toString());
		}
		i.putStringArrayListExtra("selected_image_list", pathList);
		getActivity().setResult(Activity.RESULT_OK, i);
		finishActivity();
	}
	
	/**
	 * A single listener instance, so unregister removes the same object that register added.
	 */
	private DataListener notificationListener  = new GalleryNotificationListener(this);

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		ManagerHub.getInstance().getMediaNotifier().register(notificationListener);
	}
	
	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		ManagerHub.getInstance().getMediaNotifier().unregister(notificationListener);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		albumSupport = null;
	}
	
	List<String> imagePaths;
	private OnMenuItemClickListener popupItemListener = new AlbumMenuItemListener(this);
	protected final void showPopupMenu(Context context, View v) {
		PopupMenu pm = new PopupMenu(context);
		pm.setMenuListener(popupItemListener);
		for (String file : imagePaths) {
			// Each album path becomes one menu item.
			pm.addItem(file, -999, file);
		}
		pm.buildDropdownMenu();
		pm.showAnchored(v);
	}
}
