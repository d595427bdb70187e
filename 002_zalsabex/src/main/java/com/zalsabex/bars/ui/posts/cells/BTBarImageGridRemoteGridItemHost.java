/*
 * Represents one image in an element grid by holding its image id, size and meta text, and builds
 * a RelativeLayout that shows that image as a centre-cropped square thumbnail. In delete mode a
 * centred delete button is laid over the thumbnail. The host keeps only the view from the latest
 * getView call, so enterDeleteMode and leaveDeleteMode act on that view alone and do nothing
 * before getView has run. The delete callback is read when the button is built, so it has to be
 * set before delete mode is entered.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.widgets.BTBarPostImageThumbView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.elementgrid.ElementGridItem;

public class BTBarImageGridRemoteGridItemHost implements ElementGridItem {

	String mImageId;
	private int mWidth;
	private int mHeight;
	private String mMetaInfo;

	/**
	 * Only the most recently built view; views from earlier getView calls stop receiving
	 * delete-mode changes.
	 */
	private BTBarImageGridRemoteItemView mItemView;
	
	/**
	 * Read only inside enterDeleteMode, so setting it later does not reach a button that is
	 * already showing.
	 */
	View.OnClickListener deleteMemberCallback;

	public BTBarImageGridRemoteGridItemHost(String imageId, int width, int height, String metaInfo) {
		mImageId = imageId;
		mMetaInfo = metaInfo;
		mWidth = width;
		mHeight = height;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}
	
	public String getImageId() {
		return mImageId;
	}

	public String getMetaInfo() {
		return mMetaInfo;
	}

	@Override
	public View getView(Context context) {
		// Each call builds a fresh view and replaces the stored one.
		mItemView = new BTBarImageGridRemoteItemView(context);
		return mItemView;
	}

	public void enterDeleteMode() {
		// Null until getView has been called, which makes delete-mode calls before that a no-op.
		if(mItemView != null) {
			mItemView.enterDeleteMode();
		}		
	}
	
	public void leaveDeleteMode() {
		if(mItemView != null) {
			mItemView.leaveDeleteMode();
		}		
	}
	
	public void setDeleteMemberCallback (View.OnClickListener clicker) {
		deleteMemberCallback = clicker;
	}
	
	
	class BTBarImageGridRemoteItemView extends RelativeLayout {
		
		private ImageButton mDeleteButton;
		private boolean inDeleteMode = false;
		
		
		
		BTBarImageGridRemoteItemView(Context context) {
			super(context);
			__init(context);			
		}
		
		private void __init(Context context) {
			GridImageView imageView = new GridImageView(context);
			// Takes the image id from the enclosing host, so every view this host builds shows the
			// same image.
			imageView.setImageId(mImageId);
			addView(imageView);
		}
		
		
		
		/**
		 * Each call replaces any button already shown with a new one, so leaveDeleteMode removes
		 * the only one.
		 */
		public void enterDeleteMode() {
			inDeleteMode = true;
			if(mDeleteButton != null) {
				removeView(mDeleteButton);
			}
			
			mDeleteButton = new ImageButton(getContext());
			// Colour 0 is fully transparent, so only the delete drawable is visible over the
			// thumbnail.
			mDeleteButton.setBackgroundColor(0);
			mDeleteButton.setImageDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_delete_btn_small));
			// With no callback set the button is still added, but no click listener is attached to
			// it.
			if(deleteMemberCallback != null) {
				mDeleteButton.setOnClickListener(deleteMemberCallback);
			}			
			RelativeLayout.LayoutParams delParam = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			// Centred in the cell, the same way as the thumbnail, so the button sits over the
			// middle of the image.
			delParam.addRule(RelativeLayout.CENTER_IN_PARENT);			
			addView(mDeleteButton, delParam);			
		}
		
		public void leaveDeleteMode() {
			inDeleteMode = false;
			if(mDeleteButton != null) {
				removeView(mDeleteButton);
				// Cleared so that a second leaveDeleteMode, or a later enterDeleteMode, finds no
				// stale button to remove.
				mDeleteButton = null;
			}
		}

		
	}
	
	
	class GridImageView extends BTBarPostImageThumbView {
		private Bitmap tagBitmap;

		public GridImageView(Context context) {
			super(context);
			this.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// One size is used for both sides of the layout params and for the max width and
			// height, which keeps the thumbnail square.
			int imgSize = ResourceUtil.dpToPx(60);
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(imgSize, imgSize);			
			this.setMaxHeight(imgSize);
			this.setMaxWidth(imgSize);
			param.addRule(RelativeLayout.CENTER_IN_PARENT);
			
			this.setLayoutParams(param);			
			tagBitmap = ((BitmapDrawable)ResourceHelper.getDrawable(R.drawable.gif_label)).getBitmap();
		}

	}
	


}
