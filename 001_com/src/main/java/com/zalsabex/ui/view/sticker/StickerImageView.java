/*
 * Sticker image view kept square: after the normal measure pass, the height is set equal to the
 * measured width, so a cell 120 px wide is also 120 px tall.
 */
package com.zalsabex.ui.view.sticker;

import android.content.Context;

import com.veltenex.ui.control.sticker.BTStickerImageView;

final class StickerImageView extends BTStickerImageView { 
 
	public StickerImageView(Context context) { 
    	super(context); 
   
	} 
 
	@Override 
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec); 
    	setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    } 
}
