/*
 * Base for profile list rows: each subclass builds its own view, and getView adds the optional
 * bottom section margin as padding. Each cell is tagged with a section kind and can hold one
 * empty-state listener.
 */
package com.veltenex.ui.control.profile.cell.row;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.veltenex.log.Dimens;

public abstract class ProfileCell{
	
	public static final int SECTION_HEADER = 0;
	public static final int SECTION_CONTENT = 1;
	public static final int SECTION_FOOTER = 2;

	/**
	 * -1 means no margin, and getView then pads with 0; addSectionMargin replaces it with the
	 * shared section margin.
	 */
	protected int mBottomMargin = -1;
	private final int mSection;
	private CellEmptyListener mOnEmpty;
	
	
	protected ProfileCell(int section){
		mSection = section;
	}
	
	public boolean isHeaderItem() {
		return mSection == SECTION_HEADER;
	}
	public void addSectionMargin() {
		mBottomMargin = Dimens.SECTION_MARGIN;
	}
	
	public View getView(Context context) {
		View view = getItemView(context);
		// Only the bottom padding is set, so any padding the item view had on other sides is reset
		// to 0.
		view.setPadding(0, 0, 0, mBottomMargin != -1 ? mBottomMargin : 0);
		return view;
	}

	public boolean isContentItem() {
		return mSection == SECTION_CONTENT;
	}
	
	@NonNull
	protected abstract View getItemView(Context context);
	
	public void setOnEmpty(CellEmptyListener listener) {
		mOnEmpty = listener;
	}
	
	/**
	 * Does nothing when no listener is set; setOnEmpty replaces any earlier listener.
	 */
	public void notifyEmpty() {
		if (mOnEmpty != null) {
			mOnEmpty.onEmpty();
		}
	}
	
	public void notifyNotEmpty() {
		if (mOnEmpty != null) {
			mOnEmpty.onNotEmpty();
		}
	}
}
