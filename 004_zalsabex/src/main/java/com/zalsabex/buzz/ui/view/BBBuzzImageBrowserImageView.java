/*
 * Shows one media item in a zoomable loading view, either as an animated gif or as a still bitmap,
 * chosen by the item's sub meta tag. loadImage and loadGif show a file at once when it is already
 * accepted. Otherwise they call showProgress and start a request through a_2.a().a, whose callback
 * later calls setImageGifFile or setImageBitmapFile.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.renvemex.a.a.b;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.f.g;
import pl.droidsonroids.gif.GifDrawable;
import com.veltenex.image.c;
import com.veltenex.loop.k;
import com.veltenex.p.ag;
import com.veltenex.p.c.a_2;
import com.veltenex.p.eg;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;

import java.io.IOException;

public class BBBuzzImageBrowserImageView extends BBTouchImageLoadingView implements View.OnClickListener, View.OnLongClickListener, c
{
	/**
	 * Set before any request starts, because BBImageDownloadEventBuzz reads this object's tag and
	 * fills in an empty one.
	 */
	BBDailyMediaInfo photoInfo;
	
	public BBBuzzImageBrowserImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public BBBuzzImageBrowserImageView(Context context)
	{
		super(context);
	}
	
	public BBBuzzImageBrowserImageView(final Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void onClick(View v)
	{

	}
	
	@Override
	public void setOnClickListener(View.OnClickListener klik)
	{
		// Click listeners set through the standard View API go to the tap listener of
		// BBTouchImageLoadingView instead of View's own click handling.
		this.setImageOnTapListener(klik);
	}
	
	@Override
	public void setOnLongClickListener(View.OnLongClickListener long_klik)
	{
		this.setImageOnLongTapListener(long_klik);
	}

	@Override
	public boolean onLongClick(View v) 
	{
		return false;
	}
	
	public void loadImage(BBDailyMediaInfo info)
	{
		photoInfo = info;
		
		if ("gif".equals(info.getSubMetaTag()))
		{
			loadGif(info);
		}
		else
		{
			final BBDailyLifeItemInfo item = info.getItemInfo();
			final g thumbInfo = new g();
			thumbInfo.b(info.getFileId());
			thumbInfo.a(info.getThumbFileId());

			if (ag.a().d(info.getFileId()))
			{
				setImageBitmapFile(info.getFileId());
			}
			else
			{
				if (ag.a().c(info.getThumbFileId()))
				{
					if (ag.a().b(info.getThumbFileId()) != null)
					{
						setImageBitmap(ag.a().b(info.getThumbFileId()));
					}

					showProgress();
					// A post with more than one media item, say 3 photos, uses
					// BBImageDownloadEventBuzz, which only shows the result. A single item uses
					// BBImageDownloadEventTN, which also rebuilds the thumbnail.
					if (item.getReadonlyMediaList().size() > 1)
					{
						a_2.a().a(info.getFileId(), 
								new BBImageDownloadEventBuzz(this, thumbInfo, this));
					}
					else
					{
						a_2.a().a(info.getFileId(), 
								new BBImageDownloadEventTN(info, this));
					}
				}
				else
				{
					showProgress();
					// The thumbnail id is requested first and the full image request is chained
					// from this Runnable, so it starts only after the thumbnail has been set.
					a_2.a().a(info.getThumbFileId(), new Runnable()
					{
						@Override
						public void run()
						{
							if (BBBuzzImageBrowserImageView.this != null)
							{
								setImageBitmap(ag.a().b(thumbInfo.c()));
								a_2.a().a(thumbInfo.d(), 
										new BBImageDownloadEventBuzz(BBBuzzImageBrowserImageView.this, thumbInfo, BBBuzzImageBrowserImageView.this));
							}
						}
					});
				}
			}
		}
	}
	
	public void loadGif(BBDailyMediaInfo info)
	{
		photoInfo = info;
        final String fileId = info.getFileId();
        final String path = eg.a().k(fileId);
        if (eg.a().l(path))
        {
        	setImageGifFile(fileId);
        }
        else
        {
	        showProgress();
	        a_2.a().a(fileId, new b()
	        {
				@Override
				public void onFinish(byte[] data, int version)
				{
					// The bytes go to ag.a().b before the display step, which reads the file by id
					// through eg.a().k.
					ag.a().b(fileId, data, version);
					k.a().a(new Runnable()
					{
						@Override
						public void run()
						{
							setImageGifFile(fileId);
							hideProgress();
						}
					});
				}
				
				@Override
				public void onError(int err)
				{
					// Errors and onDestroy both hide the spinner, so it does not outlive the
					// request.
					hideProgress();
					com.veltenex.k.a_2.a("download error %d:%s", err, fileId);
				}
				
				@Override
				public void onDownloading(int pos, int cur_size)
				{
				}
				
				@Override
				public void onDestroy()
				{
					hideProgress();
				}
	        });
        }
	}

	public void setImageBitmapFile(String filename)
	{
		setImageBitmap(ag.a().e(filename));
		hideProgress();
	}
	
	public void setImageGifFile(String filename)
	{
		String path = eg.a().k(filename);
		try 
		{
			setImageDrawable(new GifDrawable(path));
		} 
		catch (IOException e) 
		{
			// A file that GifDrawable can't read as a gif is shown as a still bitmap instead, and
			// setImageBitmapFile then hides the progress.
			com.veltenex.k.a_2.a(e);
			//set bit map
			setImageBitmapFile(filename);
		}
	}
}
