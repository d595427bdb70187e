/*
 * Lets the user pick stickers from a regional list, tracks each selection's download state, and
 * returns local file URIs for the chosen stickers. The list is read from a cached file when its
 * timestamp file is under a day old; otherwise it is downloaded, and StickerListCallback caches
 * it. Taps arrive through StickerSelectionListener, which starts downloads handled by
 * StickerDownloadCallback. DoneAction waits for pending downloads before finishing. stickerStates
 * maps an original URL to 1 while downloading, 2 after a failed write and 3 once the file is on
 * disk.
 */
package com.veltenex.ui.gallery.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.resource.StringRes;
import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.StickerManager2;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.DownloadCallback2;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.Listener;
import com.veltenex.ui.gallery.base.BBGalleryBaseListView;
import com.veltenex.ui.gallery.base.GallerySection;
import com.veltenex.ui.gallery.sticker.cells.StickerSection;
import com.veltenex.ui.gallery.sticker.cells.StickerItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class BBPickStickerView extends BBGalleryBaseListView {
	
	/**
	 * Cached copy of the downloaded sticker list JSON.
	 */
	public static final String STICKER_LIST_FILE =  
			StoragePaths.getInstance().getDownloadTmpPath("gallery_sticker_list_file");	
	
	/**
	 * Holds the time of the last list download as decimal Unix seconds, encoded in UTF-8.
	 */
	public static final String STICKER_UPDATE_FILE =  
	        StoragePaths.getInstance().getDownloadTmpPath("gallery_sticker_list_last_update_time_file");
	
	/**
	 * Its size is the selection count shown in the label and checked against maxSelection.
	 */
	HashMap<String, Integer> stickerStates = new HashMap<String, Integer>();
	/**
	 * Bundle.getInt returns 0 when the key or the bundle is missing, and with 0 every selection is
	 * rejected.
	 */
	int maxSelection;
	/**
	 * Set by DoneAction while it waits for downloads; the download callbacks only finish the
	 * activity or show an error while it is true.
	 */
	boolean submitting = false;
	
	List<StickerItem> stickerItems;

	GallerySection stickerSection;
	
	private Listener selectionListener = new StickerSelectionListener(this);
	
	private DownloadCallback2 listListener = new StickerListCallback(this);
	
	public BBPickStickerView(Context context, Bundle bundle) {
		super(context);
		
		if(bundle != null) {
			maxSelection = bundle.getInt("max_selection_count");
		}

		stickerSection = new StickerSection();
		stickerSection.attach(listView, this);
		m_actionBar.setTitle(ResourceUtil.getString(StringRes.label_title_stickers));
		
		boolean isLoaded = false;
		try{
			byte[] data = 
				FileSystemManager.getInstance().readBytes(STICKER_UPDATE_FILE);
			// A missing file or a non-numeric timestamp throws, is caught below, and leads to a
			// download.
			int lastUpdateTime = Integer.valueOf(
					new String(data, "UTF-8") );
			int timeDiff = TimeUtils.currentUnixSeconds() - lastUpdateTime;
			// 86400 seconds is one day, so a list saved 3600 seconds ago is reused and one saved
			// 90000 seconds ago is fetched again.
			if(timeDiff < 86400) {
				isLoaded = loadCachedList();
			}
		}
		catch (IOException | NullPointerException | NumberFormatException e) {
			Logger.log(e);
		}	
		
		// This branch is also taken when the cached list cannot be read or parsed.
		if(!isLoaded) {
			DownloadManager.getInstance().downloadWithKey(
					"http://cdn.stickers.example/client/forum/forum_sticker.json", "forum_sticker.json", 
					this.listListener);
		}
	}
	
	
	
	@Override
	public void onViewInit() {
		super.onViewInit();		
	    this._addActionButton(new DoneAction(this));
	    initList();
	    updateSelectionCount(stickerStates.size(), maxSelection);
	    
	}
	
	final void updateSelectionCount(int count, int max) {
		updateCountLabel(count, max);
	}
	
	/**
	 * Returns the keys in state 1 or 2, meaning still downloading or failed to write; an empty
	 * result means every selected sticker is on disk.
	 */
	final ArrayList<String> getErrorOrDownloading() {
        ArrayList<String> arraylist = new ArrayList<String>();	        
        Iterator<String> keyit = stickerStates.keySet().iterator();
        String key; int state;
        do {
	        if(!keyit .hasNext()) break;
	        key = keyit .next();
	        state = stickerStates.get(key).intValue();
	        if(state != 1 && state != 2) continue;
			arraylist .add(key);
		}
        while(true);
        
        return arraylist;
	}
	
	/**
	 * Returns file URIs for state-3 keys only, built from the same local path that the downloads
	 * write to.
	 */
	final ArrayList<String> getDownloadedImagesUriString() {
        ArrayList<String> arraylist = new ArrayList<String>();        
        String key;
        Iterator<String> keyit = stickerStates.keySet().iterator();        
        do {
	        if(!keyit.hasNext()) break;
	        key = keyit.next();
	        if(stickerStates.get(key) != 3) continue;
			Uri uri = Uri.fromFile(new File(BBPickStickerView.getLocalPath(key)));
			arraylist.add(uri.toString());
		}
	    while(true) ;
	    return arraylist;
	}
	
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// Paired with the unregister in onFreeBBNotification, so this view receives selection
		// events only between the two calls.
		ManagerHub.getInstance().getStickerPickNotification().register(this.selectionListener);
	}
	
	boolean isDownloaded(String url) {
		String path = getLocalPath(url);
		StoragePaths.getInstance();
		return StoragePaths.fileExists(path);
	}
	
	/**
	 * The file name is derived from the sticker's base URL, so one URL always maps to one file,
	 * and both isDownloaded and the writers use this path.
	 */
	static String getLocalPath(String url) {
		return StoragePaths.getInstance().
				getStickerPath(BytesFormatter.toFileName(StickerManager2.buildStickerBaseUrl(url)));
	}
	
	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		ManagerHub.getInstance().getStickerPickNotification().unregister(this.selectionListener);
	}

	

	
	/**
	 * Returns false on a read or JSON failure, so the constructor falls back to downloading.
	 */
	private boolean loadCachedList() {
		boolean result = true;
		try {			
			byte data[] = 
			FileSystemManager.getInstance().readBytes(STICKER_LIST_FILE);
			parseStickerList(new JSONObject(new String(data, "UTF-8")));
		}
		catch (IOException | JSONException e) {
			Logger.log(e);
			result = false;
		}
		return result;
	}
	
	void parseStickerList(JSONObject result) {
		try {
			String region = PhoneRegionHelper.getRegionFromCode(
					MyInfoManager.getInstance().getAccount2(), "SG");
			JSONArray jsonarray;
			// If the user's region has no entry, a toast is shown and stickerItems keeps its
			// previous value.
			if(!result.has(region)) {
				ToastManager.showToastRes(StringRes.label_no_sticker_in_region);				
			}
			else {
				jsonarray = result.getJSONArray(region);
				stickerItems = new ArrayList<StickerItem>();
				// Each element needs thumb_url and orig_url; a missing one throws JSONException,
				// which deletes the cached list so the next open downloads it again.
				for(int i = 0; i<jsonarray.length(); i++) {
					JSONObject jsonObject = jsonarray.getJSONObject(i);					
					String thumbUrl = jsonObject.getString("thumb_url");
					String origUrl = jsonObject.getString("orig_url");
					stickerItems.add(new StickerItem(thumbUrl, origUrl));
				}
				// The section is refreshed through the loop scheduler, and only after a region
				// array was parsed.
				LoopScheduler.getInstance().post(new RefreshStickerRunnable(this));
			}
		}
		catch(JSONException e) {
			Logger.log(e);
			ToastManager.showToastRes(StringRes.alert_error);
			FileSystemManager.getInstance().deleteFile(STICKER_LIST_FILE);
		}
	}

}
