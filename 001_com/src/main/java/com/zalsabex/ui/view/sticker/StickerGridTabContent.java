/*
 * One tab page of the sticker picker: a three-column grid over the sticker group at the given
 * index. Tapping a cell returns that sticker's name to the calling activity under STICKER_NAME
 * with RESULT_OK, then closes the picker.
 */
package com.zalsabex.ui.view.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

final class StickerGridTabContent extends GBaseTabContentView implements AdapterView.OnItemClickListener { 
	private GridView gridView;
	final BTStickerSelectionView view;
 
	public StickerGridTabContent(BTStickerSelectionView view, Context context, int index) { 
    	super(context); 

    	this.view = view;
    	
    	gridView = new GridView(getContext()); 
    	
    	gridView.setNumColumns(3); 
    	
    	// index must be valid for stickerGroups, or get throws.
    	gridView.setAdapter(new StickerGridAdapter(this.view.stickerGroups.get(index)));
    	
    	gridView.setOnItemClickListener(this); 
    	
    	addView(gridView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)); 
   
	} 
 
	@Override 
	public final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) { 
		Intent returnIntent = new Intent();
		// getItemAtPosition reaches StickerGridAdapter.getItem, which returns the sticker name as
		// a String.
		String stickerId = (String)gridView.getItemAtPosition(position);
	    returnIntent.putExtra("STICKER_NAME", stickerId);
	    // The result is set before finishing so that it is delivered when the picker closes.
	    this.view.getActivity().setResult(Activity.RESULT_OK, returnIntent); 
	    this.view.finishActivity();
	}
   
}
