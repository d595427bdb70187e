/*
 * A chat thumbnail view. setThumbPath loads a thumbnail through Picasso into thumbTarget, and
 * displayImage packs the paths, tag, secret flag and timestamp into a ThumbInfo inside a
 * DisplayRequest for the hub's image displayer. The click listener is set in initView, which every
 * constructor calls. isSecret always returns false here, but it is public and not final, so
 * subclasses can override it.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zalsabex.resource.DimenRes;
import com.veltenex.app.AppContext;
import com.veltenex.data.DisplayRequest;
import com.veltenex.data.ThumbInfo;
import com.veltenex.log.Logger;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.hub.ManagerHub;

public class BBImageThumbView extends AppCompatImageView{
	protected String imagePath;
	/**
	 * Starts empty while imagePath starts null; only imagePath gates displayImage.
	 */
	protected String thumbPath = "";
	protected long timeStamp;
	protected String tag;
	/**
	 * Field initializers run in each constructor after super() and before initView.
	 */
	final int thumbSize = (int)getResources().getDimension(DimenRes.load_thumb_in_chat_width);
	/**
	 * Picasso holds Targets weakly, so this field keeps the target alive.
	 */
	private com.squareup.picasso.Target thumbTarget = new ThumbLoadCallback(this);
	protected boolean isWhisper;
	
	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public BBImageThumbView(Context context) {
		super(context);
		initView();
	}
	
	public BBImageThumbView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public BBImageThumbView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
	public void setThumbPath(String thumbPath) {
		this.thumbPath = thumbPath;
	      // With onlyScaleDown, only images larger than thumbSize are resized, and smaller ones
	      // keep their size.
	      AppContext.getPicasso().load(StoragePaths.getInstance().getThumbUri(thumbPath)).resize(thumbSize, thumbSize).onlyScaleDown().into(thumbTarget);
	}
	
	private void initView() {
		setAdjustViewBounds(true);
		setOnClickListener(new ThumbClickListener(this));
	}
	
	public ThumbInfo getThumbInfo() {
		// Unlike displayImage, this leaves the tag and secret flag unset.
		ThumbInfo info = new ThumbInfo();
		info.setImagePath(imagePath);
		info.setThumbPath(thumbPath);
		info.setTimeStamp(timeStamp);
		info.setCached(false);
		return info;
	}
	
	public final void displayImage()
	{
		// Does nothing until setImagePath has been given a non-null path.
		if(imagePath != null)
		{
			Logger.logDebug("display image:%s", imagePath);
			ThumbInfo info = new ThumbInfo();
			info.setImagePath(imagePath);
			info.setThumbPath(thumbPath);
			info.setTag(tag);
			info.setSecret(isSecret());
			info.setTimeStamp(timeStamp);
			info.setCached(false);	
			
			DisplayRequest request = new DisplayRequest();
			request.view = this;
			request.imagePath = imagePath;
			request.info = info;
			request.showNow = true;
			
			ManagerHub.getInstance().getImageDisplayer().display(request);
		}
	}

	public void setWhisperImage(boolean isWhisper){
		this.isWhisper = isWhisper;
	}
	public boolean isSecret(){
		return false;
	}
	
	/**
	 * A String argument selects this overload over View.setTag(Object), so the value is kept in
	 * the field and View.getTag() does not return it.
	 */
	public void setTag(String tag){
		this.tag = tag;
	}
}
