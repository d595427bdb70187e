/*
 * Wraps an image and its thumbnail for an image grid. checkAndGetHost returns a host only when
 * BTBarImageManager reports that both the thumbnail, found by getThumbId, and the full file exist,
 * and returns null otherwise. getThumb loads each thumbnail bitmap through the same manager.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.graphics.Bitmap;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.ui.control.ImageGridItem;

public class BTBarImageGridItemHost extends ImageGridItem {
	public static BTBarImageGridItemHost checkAndGetHost( String file, String metaInfo) {
		BTBarImageManager photoManager = BTBarImageManager.getInstance();
		String thumbImgFileName = photoManager.getThumbId(file);
		if (photoManager.isExists(thumbImgFileName) && photoManager.isExists(file) ) {
			thumbImgFileName = BTBarImageManager.getInstance().getThumbFileName(file);
			return new BTBarImageGridItemHost(thumbImgFileName, file, metaInfo);
		}
		
		return null;
	}
	
	/* accepts thumb, and file path */
	public BTBarImageGridItemHost (String thumbPath, String normalPath, String rootDir) {
		super(thumbPath, normalPath, rootDir);

	}
	
	@Override
	protected Bitmap getThumb(String thumb) {
		return BTBarImageManager.getInstance().getImage(thumb);
	}


}
