/*
 * The work runs in a fixed order. The raw bytes are saved under m_fileName, the gif tag is settled
 * on imageInfo, and then everything that touches views or bitmaps is posted to LoopScheduler.
 * Inside that Runnable the view is fetched with __getImgView and cancelLoading is called before
 * the image is set. For stills, the full file is read back through BitmapCache, scaled, saved as a
 * JPEG and cached under the thumbnail path before the update fires.
 */
package com.zalsabex.buzz.ui.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.app.AppConfig;
import com.veltenex.image.ImageDownloadEvent;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.FileStore;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.core.BitmapCache;

import java.io.ByteArrayOutputStream;

/**
 * Full-image callback for single-item posts. It stores the bytes, resolves the gif tag, and shows
 * the image. For stills it also rebuilds the thumbnail and fires the buzz image thumb update with
 * the item id.
 */
public class BBImageDownloadEventTN extends ImageDownloadEvent
{
    /**
     * This is the same object the browser view keeps as photoInfo when loadImage creates this
     * callback, so the tag written below is seen there too.
     */
    BBBuzzMediaInfo imageInfo;

    public BBImageDownloadEventTN(BBBuzzMediaInfo imageInfo, View img_view)
    {
        super(imageInfo.getFileId(), img_view);
        this.imageInfo = imageInfo;
    }

    @Override
    public void onFinish(byte[] data, int version)
    {
        // If saving fails, nothing is shown and no update is fired.
        if (!FileStore.saveFileRaw(m_fileName, data, version))
        {
            Logger.log("save image error:%s", m_fileName);
        }
        else
        {
            // A null imageInfo leaves the saved file unused and skips all display.
            if (imageInfo != null)
            {
            	boolean gif_;
    			if (TextUtils.isEmpty(imageInfo.getSubMetaTag()))
    			{
    				if (isGif(data))
    				{
    					gif_ = true;
    					imageInfo.setSubMetaTag("gif");
    				}
    				else
    				{
    					gif_ = false;
    					imageInfo.setSubMetaTag("img");
    				}
    			}
    			else
    			{
    				gif_ = "gif".equals(imageInfo.getSubMetaTag());
    			}
    			
    			final boolean gif = gif_;
                LoopScheduler.getInstance().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        BBBuzzImageBrowserImageView imgView = (BBBuzzImageBrowserImageView) BBImageDownloadEventTN.this.__getImgView();
                        // With no view left, the display, the thumbnail rebuild and the
                        // notification are all skipped.
                        if (imgView != null)
                        {
                            imgView.cancelLoading();
                            if (gif)
                        	{
                        		imgView.setImageGifFile(m_fileName);
                        	}
                        	else
                        	{
                        		imgView.setImageBitmapFile(m_fileName);
                        		
                        		// rebuild the thumbnail from the downloaded full image
                        		BitmapCache image = BitmapCache.getInstance();
                        		String filename = m_fileName;
                        		
                        		try
                        		{
                        			// Read back from the path the full file was saved under, and a
                        			// null result skips the rebuild. For example, a 100 wide by
                        			// 400 high image has ratio 4.0 and is skipped, while 600 by
                        			// 300 gives 0.5 and goes on.
                        			Bitmap origin = image.getBitmap(StoragePaths.getInstance().getBuzzImagePath(filename));
                        			// only aspect ratios between 1:3 and 3:1 get a new thumbnail
                        			if (origin != null
                        					&& !((float) origin.getHeight() / origin.getWidth() > 3.0f)
                        					&& !((float) origin.getHeight() / origin.getWidth() < 1.0f / 3.0f))
                                	{
                        				int MAX_TN_WIDTH = 150;
                        		    	int MAX_TN_HEIGHT = 150;
                        		    	
                	                    Bitmap tn;
                	                    float scale = thumbScale(origin, MAX_TN_WIDTH, MAX_TN_HEIGHT, true);
                	                    // road is densityDpi/160 when that is at least 1, otherwise 2.
                	                    // For example, 480 gives 3, and 120 gives 0 so road stays
                	                    // 2.
                	                    int road = 2;
                	                    if (AppConfig.densityDpi / 160 > 0)
                	                    {
                	                    	road = AppConfig.densityDpi / 160;
                	                    }
                	                    // Each side is truncated to an int before it is multiplied
                	                    // by road. With a scale of 4 and road 3, a 600 by 300
                	                    // origin becomes 450 by 225 pixels.
                	                    tn = Bitmap.createScaledBitmap(origin, 
                	                    		(int)(origin.getWidth()/scale) * road, 
                	                    		road * (int)(origin.getHeight()/scale), 
                	                    		true);
                	                    // Marking the bitmap with densityDpi lets Android scale it
                	                    // by density when drawn, so at 480 dpi those 450 pixels
                	                    // draw as 150 density-independent pixels.
                	                    tn.setDensity(AppConfig.densityDpi);
                	                    
                	                    // createScaledBitmap can return the source itself when the
                	                    // size is unchanged, and recycling it then would also
                	                    // destroy tn.
                	                    if (tn != origin)
                                        {
                                            origin.recycle();
                                        }
                	
                	                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                	                    tn.compress(Bitmap.CompressFormat.JPEG, 100, out);
                	                    byte[] tn_data = out.toByteArray();
                	                    // The JPEG bytes go to a file named with the _tn_hq
                	                    // suffix, while the bitmap itself is cached under the buzz
                	                    // thumb path for the _tn suffix.
                	                    FileStore.saveFileWithLength(filename+"_tn_hq", tn_data, tn_data.length);
                	                    
                	                    image.put(StoragePaths.getInstance().getBuzzThumbPath(filename + "_tn"), tn);
                                	}
                        		}
                        		catch (OutOfMemoryError e) 
                        		{
                        			// Running out of memory only logs, and the update below still
                        			// fires.
                        			Logger.log("updateThumbFromImage out of memory error", new Object[0]);
                        		}
                        	
                        		
                        		// Fires for every still with a live view, even when the ratio
                        		// check, a null origin or an OutOfMemoryError left the thumbnail
                        		// unchanged; gifs never fire it.
                        		BBUIDLNotificationManager.getInstance().onBuzzImageThumbUpdate().fire(Long.valueOf(imageInfo.getItemInfo().getItemId()));
                        	}
                            
                        }
                    }
                });
            }
        }
    }
}
