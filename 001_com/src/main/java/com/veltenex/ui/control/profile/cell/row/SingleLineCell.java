/*
 * Content-section profile row with a label, optional text value and optional icon, held until
 * getItemView copies them into a new BBProfileSingleLineItemView. When editing is enabled, entered
 * text returns through a SingleLineEditCallback keyed by the label id. ZalsabexIdCell builds on
 * the protected fields.
 */
package com.veltenex.ui.control.profile.cell.row;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;

public class SingleLineCell extends ProfileCell {
	
	protected int mLabelResId;
	protected String mStringValue;
	/**
	 * -1 means no icon; the constructors without an icon argument set this.
	 */
	protected int mIconResId;
	private boolean mIsEditable = false;
	private int mMaxLength = 0;
	/**
	 * True by default and kept separate from the editable flag.
	 */
	private boolean mClickable = true;

	public SingleLineCell(int labelResId) {
		super(SECTION_CONTENT);
		mLabelResId = labelResId;
		mIconResId = -1;
	}
	
	public SingleLineCell(int labelResId, int iconResId){
		super(SECTION_CONTENT);
		mLabelResId = labelResId;
		mIconResId = iconResId;
	}

	public SingleLineCell(int labelResId, String stringValue) {
		super(SECTION_CONTENT);
		mLabelResId = labelResId;
		mStringValue = stringValue;
		mIconResId = -1;
	}
	
	public SingleLineCell(int labelResId, String stringValue, int iconResId){
		super(SECTION_CONTENT);
		mLabelResId = labelResId;
		mStringValue = stringValue;
		mIconResId = iconResId;
	}
	
	public void setLabelResId(int labelResId) {
		this.mLabelResId = labelResId;
	}

	public void setIconResId(int iconResId) {
		this.mIconResId = iconResId;
	}

	public void setStringValue(String stringValue) {
		this.mStringValue = stringValue;
	}

	public void setEditable(boolean isEditable, int maxLength) {
		mIsEditable = isEditable;
		mMaxLength = maxLength;
	}
	
	public void setClickable(boolean isClickable) {
		mClickable = isClickable;
	}

	@NonNull
	@Override
	public View getItemView(Context context) {
		BBProfileSingleLineItemView view = new BBProfileSingleLineItemView(context);

		// icon
		if (mIconResId != -1) {
			view.setIcon(mIconResId);
		}

		// label
		view.setLabel(mLabelResId);

		// value
		view.setValue(mStringValue);

		// edit & click
		view.setEditable(mIsEditable, mMaxLength, new SingleLineEditCallback(this));
		// Must stay after setEditable, since setting a click listener there can make the view
		// clickable; this line fixes the final clickable state.
		view.setClickable(mClickable);
		
		return view;
	}
}
