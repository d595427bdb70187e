/*
 * Handles the finished full-image request for posts with several media items. It saves the bytes
 * under m_fileName, settles whether they are a gif, and posts the display step to LoopScheduler.
 * The resolved tag is written into browser.photoInfo, the same object the browser view and
 * BBBuzzImageView read later.
 */
package com.zalsabex.buzz.ui.view;

import android.text.TextUtils;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.image.ImageDownloadEvent;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.FileStore;

class BBImageDownloadEventBuzz extends ImageDownloadEvent
{
	final BBBuzzImageBrowserImageView browser;
	
	public BBImageDownloadEventBuzz(BBBuzzImageBrowserImageView img, BBBuzzMediaInfo thumbInfo, View img_view)
	{
		super(thumbInfo.getFileId(), img_view);
		browser = img;
	}

	@Override
    public void onFinish(byte[] data, int version)
    {
		// On a failed save only a log line is written and nothing is displayed.
		if (!FileStore.saveFileRaw(m_fileName, data, version))
		{
			Logger.log("save image error:%s", m_fileName);
		}
		else
		{
			boolean gif_;
			// An empty tag is resolved once from the bytes and written back, so later checks on
			// the same object skip the isGif test.
			if (TextUtils.isEmpty(browser.photoInfo.getSubMetaTag()))
			{
				if (isGif(data))
				{
					gif_ = true;
					browser.photoInfo.setSubMetaTag("gif");
				}
				else
				{
					gif_ = false;
					browser.photoInfo.setSubMetaTag("img");
				}
			}
			else
			{
				gif_ = "gif".equals(browser.photoInfo.getSubMetaTag());
			}
			
			final boolean gif = gif_;
            LoopScheduler.getInstance().post(new Runnable()
            {
                @Override
                public void run()
                {
                    BBBuzzImageBrowserImageView imgView = (BBBuzzImageBrowserImageView) BBImageDownloadEventBuzz.this.__getImgView();
                    // A null view skips the display.
                    if (imgView != null)
                    {
                    	if (gif)
                    	{
                    		imgView.setImageGifFile(m_fileName);
                    	}
                    	else
                    	{
                    		imgView.setImageBitmapFile(m_fileName);
                    	}
                    }
                }
            });
		}
    }
}
