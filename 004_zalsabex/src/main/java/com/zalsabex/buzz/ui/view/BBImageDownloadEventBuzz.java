package com.zalsabex.buzz.ui.view;

import android.text.TextUtils;

import com.veltenex.f.g;
import com.veltenex.image.c;
import com.veltenex.image.f;
import com.veltenex.k.a_2;
import com.veltenex.loop.k;
import com.veltenex.p.ag;

/**
 * Full-image callback for multi-item posts. The target view comes from __getImgView and may be
 * null by the time the Runnable runs.
 */
class BBImageDownloadEventBuzz extends f
{
	final BBBuzzImageBrowserImageView browser;
	
	public BBImageDownloadEventBuzz(BBBuzzImageBrowserImageView img, g thumbInfo, c img_view)
	{
		super(thumbInfo.d(), img_view);
		browser = img;
	}

	@Override
    public void onFinish(byte[] data, int version)
    {
		// If storing the bytes fails, only a log line is written and the view is left as it is.
		if (!ag.a().b(m_fileName, data, version))
		{
			a_2.a("save image error:%s", m_fileName);
		}
		else
		{
			boolean gif_;
			// An empty tag is resolved once from the downloaded bytes and written back to the
			// shared photoInfo. Later gif checks, including saveImage, then follow the real
			// content.
			if (TextUtils.isEmpty(browser.photoInfo.getSubMetaTag()))
			{
				if (com.veltenex.p.b.f.a(data))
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
            k.a().a(new Runnable()
            {
                @Override
                public void run()
                {
                    BBBuzzImageBrowserImageView imgView = (BBBuzzImageBrowserImageView) BBImageDownloadEventBuzz.this.__getImgView();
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
