/*
 * Prepares a picture chosen for a post: it decodes the picture on BackgroundTasks, saves a
 * size-capped JPEG of the full image and a smaller thumbnail JPEG, and reports the thumbnail id.
 * The thumbnail is scaled or cropped according to the aspect class returned by measureDimension.
 * JPEG quality is lowered in steps until the bytes fit a limit. The names match those
 * BTBarImageManager looks up: the full image under the hash of its bytes, the thumbnail under that
 * id plus "_tn".
 */
package com.zalsabex.bars.manager;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.core.AlbumSaver;
import com.veltenex.manager.core.ImageCallback;
import com.veltenex.manager.core.ImageDimension;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BTBarImageProcessor {
	private static final int THUMB_MAX_SIZE = 300;
	private static final int THUMB_MIM_SIZE = THUMB_MAX_SIZE / 2;
	/** Long landscape **/
	private static final int MIN_HEIGHT_LONG_LANDSCAPE = 70; 
	/**
	 * Long portrait.
	 */
	private static final int MIN_WIDTH_LONG_PORTRAIT = 80;
	private static final String THUMBNAIL_EXTENSION = "_tn";
	private static final int DEFAULT_IMAGE_COMPRESSION_QUALITY = 80;
	private static final int DEFAULT_THUMB_COMPRESSION_QUALITY = 100;
	private static final int MIN_COMPRESSION_QUALITY = 20;

	public static void processPostingImage(final Uri uri, final ImageCallback callback) {
		// Every outcome reaches the callback through LoopHandler exactly once, with null when
		// decoding or thumbnailing fails.
		BackgroundTasks.getInstance().post(new Runnable() {
			@Override
			public final void run() {
				Bitmap bitmap = AlbumSaver.getInstance().decodeUri(uri);
				if (bitmap == null) {
					LoopHandler.getInstance().post(new Runnable() {
						@Override
						public void run() {
							callback.onFinished(null);
						}
					});
					return;
				}
				
				final Bitmap thumb = generateBarThumb(bitmap);
				if (thumb == null) {
					LoopHandler.getInstance().post(new Runnable() {
						@Override
						public void run() {
							callback.onFinished(null);
						}
					});
					return;
				}
				
				byte[] bytes = getCompressedBytes(bitmap, 5000000, DEFAULT_IMAGE_COMPRESSION_QUALITY);
				String imageId = BTBarImageManager.getInstance().saveBarImage(bytes);
				// The source is recycled only when the thumbnail is a separate bitmap, because the
				// thumbnail is still compressed below.
				if (thumb != bitmap) {
					bitmap.recycle();
				}
				bytes = getCompressedBytes(thumb, 20000, DEFAULT_THUMB_COMPRESSION_QUALITY);
				// The caller gets the thumbnail id; the full image id is that string without the
				// "_tn" ending.
				final String thumbId = imageId + BTBarImageProcessor.THUMBNAIL_EXTENSION;
				BTBarImageManager.getInstance().saveBarImage(thumbId, bytes, bytes.length);
				
				thumb.recycle();
				LoopHandler.getInstance().post(new Runnable() {
					@Override
					public void run() {
						callback.onFinished(thumbId);
					}
				});
			}
		});
	}
	static Bitmap generateBarThumb(Bitmap bitmap) {
    	if (bitmap == null) {
    		return null;
    	}
    	return BTBarImageProcessor.generateThumbnail(bitmap);
    }

    /**
     * This API is designated for the bar thumbnail.
     */
    private static Bitmap generateThumbnail(Bitmap bitmap) {
    	Bitmap thumb = null;
    	
    	int width = bitmap.getWidth();
    	int height = bitmap.getHeight();
    	ImageDimension dimen = BTBarImageProcessor.measureDimension(width, height);
    	
    	switch (dimen) {
		case SQUARE:
			thumb = generateThumbnail(bitmap, THUMB_MAX_SIZE, THUMB_MAX_SIZE);
			break;
		// A 1000 by 3000 (width by height) image has ratio 3, so h = 300 and w = 100; w is under
		// 150, so it becomes 150 and h becomes 450.
		case PORTRAIT: {
			// Fix height to THUMB_MAX_SIZE
			float ratio = (float)height / width;
			int h = THUMB_MAX_SIZE;
			int w = (int) (h / ratio);
			if (w < THUMB_MIM_SIZE) {
				w = THUMB_MIM_SIZE;
				h = (int) (w * ratio);
			}
			thumb = generateThumbnail(bitmap, w, h);
			break;
		}
		// This mirrors the portrait case: 3000 by 1000 gives w = 300 and h = 100, raised to h =
		// 150 and w = 450, while 2000 by 1000 gives 300 by 150.
		case LANDSCAPE: {
			float ratio = (float)width / height;
			int w = THUMB_MAX_SIZE;
			int h = (int) (w / ratio);
			if (h < THUMB_MIM_SIZE) {
				h = THUMB_MIM_SIZE;
				w = (int) (h * ratio);
			}
			thumb = generateThumbnail(bitmap, w, h);
			break;
		}
		case LONG_PORTRAIT:
			thumb = AlbumSaver.getInstance().cropBitmap(bitmap, MIN_WIDTH_LONG_PORTRAIT, 280, 2);
			break;
		case LONG_LANDSCAPE:
			thumb = AlbumSaver.getInstance().cropBitmap(bitmap, 245, MIN_HEIGHT_LONG_LANDSCAPE, 1);
			break;
		default:
			thumb = null;
			break;
		}
    	return thumb;
    }
    
    private static Bitmap generateThumbnail(Bitmap bitmap, int width, int height) {
    	return ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }
    
    /**
     * Ratios above 3.5 count as long: 100 by 400 (ratio 4) is LONG_PORTRAIT, 100 by 300 is
     * PORTRAIT, and 400 by 100 is LONG_LANDSCAPE.
     */
    private static ImageDimension measureDimension(float width, float height) {
		if (width == height) {
			return ImageDimension.SQUARE;
		}
		
		float ratio = height / width;
		if (ratio > 3.5) {
			return ImageDimension.LONG_PORTRAIT;
		} else if (ratio > 1) {
			return ImageDimension.PORTRAIT;
		}
		ratio = width / height;
		if (ratio > 3.5){
			return ImageDimension.LONG_LANDSCAPE;
		} else if (ratio > 1) {
			return ImageDimension.LANDSCAPE;
		}
		
		return ImageDimension.SQUARE;
	}
	
	
	/**
	 * Get compressed JPEG bytes from a bitmap. The quality is lowered step by step while the
	 * result is larger than maxBytes, until it falls below the minimum quality.
	 */
	static byte[] getCompressedBytes(Bitmap bitmap, int maxBytes, int quality) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
		byte[] result = bos.toByteArray();
		
		int __quality = quality;
		// The compound assignment truncates to int, so from 80 the tries run 64, 51, 40, 32, 25,
		// 20, 16. The last try can be below MIN_COMPRESSION_QUALITY, and the result may still
		// exceed maxBytes.
		while ((result.length > maxBytes) && (__quality >= MIN_COMPRESSION_QUALITY)) {
			bos.reset();
			__quality *= 0.8;
			
			bitmap.compress(Bitmap.CompressFormat.JPEG, __quality, bos);
			result = bos.toByteArray();
		}
		try {
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return result;
    }

}
