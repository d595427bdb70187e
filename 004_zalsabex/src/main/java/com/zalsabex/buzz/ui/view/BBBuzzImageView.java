/*
 * Builds the view for one media item. It inflates a layout holding a BBBuzzImageBrowserImageView
 * and a caption, starts loading the media in the constructor, and turns a long press into a
 * confirm popup whose OK button calls saveImage.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.f.g;
import com.veltenex.k.ad;
import com.veltenex.k.b;
import com.veltenex.p.b.f;
import com.veltenex.p.b.x;
import com.veltenex.p.eg;
import com.veltenex.ui.base.o;

public class BBBuzzImageView extends FrameLayout
{   
    private BBBuzzImageBrowserImageView mImageView;
    private BBDailyMediaInfo mPhotoInfo = null;

    public BBBuzzImageView(Context context, BBDailyMediaInfo photoInfo, String caption)
    {
        super(context);

        // Must be set before initView, which reads its tag and passes it to the image view.
        mPhotoInfo = photoInfo;
        inflate(context, R.layout.bt_buzz_image_view, this);
        initView(caption);
    }

    private void initView(String caption)
    {
        mImageView = (BBBuzzImageBrowserImageView) findViewById(R.id.imageView);
        if ("gif".equals(mPhotoInfo.getSubMetaTag()))
        {
        	mImageView.loadGif(mPhotoInfo);
        }
        else
        {
        	mImageView.loadImage(mPhotoInfo);
        }
        // The image view passes this to setImageOnLongTapListener, so the touch view's long tap
        // opens the popup.
        mImageView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
            	
            	showSavePopUp(v);
            	
            	return true;
            }
        });
        
        TextView tv = (TextView) findViewById(R.id.caption);
        tv.setText(caption);
    }
    
    final void showSavePopUp(View v) 
    {
    	LayoutInflater inflater = LayoutInflater.from(this.getContext());
    	ViewGroup view = (ViewGroup) inflater.inflate(R.layout.bt_confirm_dialog_popup, null, true);
    	
    	ad.a(view, R.id.menu_title, b.d(R.string.label_save_info_camera));
    	final o popup = new o(view);
    	Button confirm = (Button) view.findViewById(R.id.confirm_btn);
    	confirm.setText(b.d(R.string.bt_ok));
    	ad.a(view, R.id.confirm_btn, new Runnable() 
    	{
			@Override
			public void run() 
			{
				popup.a();
				saveImage();
			}
    	});
		Button bt = (Button) view.findViewById(R.id.cancel_btn);
		bt.setText(b.d(R.string.bt_cancel));
		ad.a(view, R.id.cancel_btn, new Runnable() 
		{
			@Override
			public void run() 
			{
				popup.a();
			}
		});
		popup.a(v);
	}
    
    public void onDestroy()
    {
    	if (mImageView != null)
    		mImageView.onBeforeRemove();
    }
    
    final void saveImage() 
    {
    	g info = new g();
    	info.b(mPhotoInfo.getFileId());
    	info.a(mPhotoInfo.getThumbFileId());
    	String filePath = eg.a().k(info.d());
    	// When eg.a().l rejects the path, nothing is saved and no message is shown.
    	if (eg.a().l(filePath)) 
    	{
    		// A download callback may have filled in the tag after construction, because the image
    		// view holds this same object as photoInfo.
    		if ("gif".equals(mPhotoInfo.getSubMetaTag()))
    		{
    			f.b(filePath, b.d(R.string.album_default_name), info.d());
    		}
    		else
    		{
    			f.a(filePath, b.d(R.string.album_default_name), info.d());
    		}
			x.a().b(b.d(R.string.save_image_into_camera));
		}
    }
    
    public void resetZoom()
    {
    	mImageView.resetZoom();
    }
}
