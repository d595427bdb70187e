/*
 * List adapter for one grid of sticker names. Each cell is a square StickerImageView with equal
 * padding on every side, showing a preload icon until setStickerInfo loads the named sticker.
 */
package com.zalsabex.ui.view.sticker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalsabex.R;
import com.veltenex.log.Dimens;

import java.util.List;

final class StickerGridAdapter extends BaseAdapter { 

	private final List<String> stickers; 
	StickerGridAdapter(List<String> stickers) { 
    	this.stickers = stickers; 
   
	} 
 
	@Override public final int getCount() { 
    	return stickers.size(); 
   
	} 
 
	private String getSticker(int position) { 
    	return this.stickers.get(position); 
   
	} 
 
	@Override public final Object getItem(int position) { 
    	return getSticker(position); 
  
	} 
 
	/**
	 * The id is simply the position, so ids are not stable if the list changes.
	 */
	@Override public final long getItemId(int position) { 
    	return position;
    } 
 
	@Override public final View getView(int position, View convertView, ViewGroup parent) { 
    	// Recycled views are cast directly, so every view the grid hands back must have come from
    	// this adapter.
    	StickerImageView itemView = (StickerImageView) convertView; 
    	if (itemView == null) { 
    		itemView = new StickerImageView(parent.getContext()); 
    
    	}            
    	String sticker = getSticker(position); 
    	// The sticker name is stored as the view's tag.
    	itemView.setTag(sticker); 
    	itemView.setDefaultImageResId(R.drawable.sticker_preload_icon); 
    	itemView.setStickerInfo(sticker, 2); 
    	itemView.setAdjustViewBounds(true); 
    	itemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE); 
    	int padding = Dimens.itemPadding; 
    	itemView.setPadding(padding, padding, padding, padding); 
    
    	return itemView; 
   
	} 
}
