/*
 * Keeps bar images as files named by image id and turns each id into a path through FileStorage.
 * Saved images get the hash of their bytes as id, and a thumbnail lives beside its image under the
 * id plus "_tn". Reads give null or false instead of throwing, and thumbnails also go through
 * ImageLoader's in-memory cache. One shared instance is created lazily with double-checked
 * locking.
 */
package com.zalsabex.bars.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.veltenex.manager.FileStorage;
import com.veltenex.manager.ImageLoader;
import com.veltenex.manager.core.AlbumSaver;
import com.veltenex.manager.storage.ImageFileStore;
import com.veltenex.util.HashUtil;

import java.io.IOException;

public class BTBarImageManager {
	private static final String THUMB_POST_FIX = "_tn";
	
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance.
	 */
	private static volatile BTBarImageManager __instance = null;
	
	public static BTBarImageManager getInstance() {
		if (__instance == null) {
			synchronized (BTBarImageManager.class) {
				if (__instance == null) {
					__instance = new BTBarImageManager();
				}
			}
		}
		return __instance;
	}

	public byte[] loadImageData(String id) {
		byte[] data = null;
		String filepath = FileStorage.getInstance().getFilePath(id);
		try {
			data = ImageFileStore.getInstance().readBytes(filepath);
		} catch (IOException e) {
			data = null;
		}
		return data;
	}
	
	/**
	 * Return [height, width]
	 */
	public  int[] getDimension(String id){
		int[] data = null;
		String filepath = FileStorage.getInstance().getFilePath(id);
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Only the header is read, so no pixel memory is allocated; outWidth and outHeight are
			// -1 when decoding fails, which leads to null below. An image 800 wide and 600 high
			// returns {600, 800}.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filepath, options);
			
			int width = options.outWidth;
	        int height = options.outHeight;
	        if(width <= 0 || height <= 0) return null;
	           data = new int[]{height, width};
		} catch (Exception e) {
			data = null;
		}
		
		return data;
	}
	
	
	public boolean isExists(String id) {
		String filepath = FileStorage.getInstance().getFilePath(id);
		return FileStorage.getInstance().exists(filepath);
	}
	
	
	public boolean isThumbExists(String id) {
		id = getThumbFileName(id);
		String filepath = FileStorage.getInstance().getFilePath(id);
		return FileStorage.getInstance().exists(filepath);
	}
	
	public String getThumbFileName(String id) {
		return id + THUMB_POST_FIX;
	}

	public Bitmap getImage(String id) {
		Bitmap bitmap = null;
		String filepath = FileStorage.getInstance().getFilePath(id);
		bitmap = AlbumSaver.getInstance().decodeFile(filepath);
		
		return bitmap;
	}
	
	public String saveBarImage(byte[] data) {
		// The id depends on the bytes alone, so saving the same picture twice writes the same
		// file.
		String id = calcImageId(data);
		saveBarImage(id, data, data.length);
		
		return id;
	}

	public String calcImageId(byte[] data) {
		return HashUtil.hash(data);
	}
	
	public boolean saveBarImage(String id, byte[] data, int length) {
		String filepath = FileStorage.getInstance().getFilePath(id);
		
		return saveImage(filepath, data, length);
	}
	
	private boolean saveImage(String fullfilename, byte[] data, int length) {
		try {
			AlbumSaver.getInstance().save(fullfilename, data, length);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	public Bitmap getThumb(String id) {
		Bitmap bitmap = null;

		// A null or empty id returns null. Otherwise the cache is tried first, and a bitmap
		// decoded from disk is cached under the thumb name only when decoding succeeded.
		if (!TextUtils.isEmpty(id)) {
			id = getThumbFileName(id);
			
			ImageLoader loader = ImageLoader.getInstance();
			bitmap = loader.get(id);
			if (bitmap == null) {
				String filepath = FileStorage.getInstance().getFilePath(id);
				bitmap = AlbumSaver.getInstance().decodeFile(filepath);
				if (bitmap != null)
					loader.put(id, bitmap);
			}
		}
		
		return bitmap;
	}
	
	
	
	public String getThumbId(String id) {
		return id == null ? null : id + THUMB_POST_FIX;
	}


}
