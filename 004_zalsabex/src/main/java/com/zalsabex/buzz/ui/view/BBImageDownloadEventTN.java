package com.zalsabex.buzz.ui.view;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.image.c;
import com.veltenex.image.f;
import com.veltenex.k.a_2;
import com.veltenex.loop.k;
import com.veltenex.p.ag;
import com.veltenex.p.cd;

import java.io.ByteArrayOutputStream;

/**
 * Full-image callback for single-item posts. It stores the bytes, resolves the gif tag, and shows
 * the image. For stills it also rebuilds the thumbnail and calls com.veltenex.p.e.f with the item id.
 */
public class BBImageDownloadEventTN extends f
{
    BBDailyMediaInfo imageInfo;

    public BBImageDownloadEventTN(BBDailyMediaInfo imageInfo, c img_view)
    {
        super(imageInfo.getFileId(), img_view);
        this.imageInfo = imageInfo;
    }

    @Override
    public void onFinish(byte[] data, int version)
    {
        if (!ag.a().b(m_fileName, data, version))
        {
            a_2.a("save image error:%s", m_fileName);
        }
        else
        {
            // With a null imageInfo the bytes are stored but the view is never touched.
            if (imageInfo != null)
            {
            	boolean gif_;
    			if (TextUtils.isEmpty(imageInfo.getSubMetaTag()))
    			{
    				if (com.veltenex.p.b.f.a(data))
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
                k.a().a(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        BBBuzzImageBrowserImageView imgView = (BBBuzzImageBrowserImageView) BBImageDownloadEventTN.this.__getImgView();
                        if (imgView != null)
                        {
                            // Progress is hidden here for both branches, so the gif path hides it
                            // too.
                            imgView.hideProgress();
                            if (gif)
                        	{
                        		imgView.setImageGifFile(m_fileName);
                        	}
                        	else
                        	{
                        		imgView.setImageBitmapFile(m_fileName);
                        		
                        		// rebuild the thumbnail from the downloaded full image
                        		ag image = ag.a();
                        		String filename = m_fileName;
                        		
                        		try
                        		{
                        			// The thumbnail is rebuilt from the stored file, not from
                        			// data.
                        			Bitmap origin = image.e(filename);
                        			// only aspect ratios between 1:3 and 3:1 get a new thumbnail
                        			if (origin != null
                        					&& !((float) origin.getHeight() / origin.getWidth() > 3.0f)
                        					&& !((float) origin.getHeight() / origin.getWidth() < 1.0f / 3.0f))
                                	{
                        				int MAX_TN_WIDTH = 150;
                        		    	int MAX_TN_HEIGHT = 150;
                        		    	
                	                    com.veltenex.p.b.f util = com.veltenex.p.b.f.a();
                	                    Bitmap tn;
                	                    float scale = util.a(origin, MAX_TN_WIDTH, MAX_TN_HEIGHT, true);
                	                    // road is p/160 when that is at least 1, otherwise 2. For
                	                    // example, p=480 gives 3, and p=120 gives 0 so road stays
                	                    // 2.
                	                    int road = 2;
                	                    if (com.veltenex.b.a_2.p / 160 > 0)
                	                    {
                	                    	road = com.veltenex.b.a_2.p / 160;
                	                    }
                	                    // Each side is divided by scale and truncated before
                	                    // multiplying by road. For example, width 600, scale 4,
                	                    // road 3 gives (int)150.0*3 = 450.
                	                    tn = Bitmap.createScaledBitmap(origin, 
                	                    		(int)(origin.getWidth()/scale) * road, 
                	                    		road * (int)(origin.getHeight()/scale), 
                	                    		true);
                	                    tn.setDensity(com.veltenex.b.a_2.p);
                	                    
                	                    // createScaledBitmap can return the source itself when the
                	                    // size is unchanged. Recycling it then would destroy tn
                	                    // before compress.
                	                    if (tn != origin)
                                        {
                                            origin.recycle();
                                        }
                	
                	                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                	                    // The JPEG at quality 100 is stored under
                	                    // filename+"_tn_hq", and the bitmap under filename+"_tn".
                	                    tn.compress(Bitmap.CompressFormat.JPEG, 100, out);
                	                    byte[] tn_data = out.toByteArray();
                	                    image.a(filename+"_tn_hq", tn_data, tn_data.length);
                	                    
                	                    cd.a().a(filename + "_tn", tn);
                                	}
                        		}
                        		catch (OutOfMemoryError e) 
                        		{
                        			a_2.a("updateThumbFromImage out of memory error", new Object[0]);
                        		}
                        	
                        		
                        		// Runs for every still image, even when the thumbnail was skipped
                        		// by the ratio check or out of memory. getItemInfo must be
                        		// non-null.
                        		com.veltenex.p.e.f.a().b().a(Long.valueOf(imageInfo.getItemInfo().getItemId()));
                        	}
                            
                        }
                    }
                });
            }
        }
    }
}
