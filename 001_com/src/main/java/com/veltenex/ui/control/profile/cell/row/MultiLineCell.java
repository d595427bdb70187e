/*
 * Describes a content-section profile row with a label and multi-line text, and builds a fresh
 * BBProfileMultiLineItemView each time a view is requested. Value and edit settings are only
 * stored here until getItemView copies them into the new view, which reports edits back through a
 * MultiLineEditCallback.
 */
package com.veltenex.ui.control.profile.cell.row;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.veltenex.ui.control.profile.cell.view.BBProfileMultiLineItemView;

public final class MultiLineCell extends ProfileCell{
	/**
	 * Package-visible so MultiLineEditCallback can read it as the key of the edit notification.
	 */
	int labelResId;
	String stringValue;
	private boolean editable = false;
	private int maxLength = 0;
	
	
	public MultiLineCell(int labelResId) {
		super(SECTION_CONTENT);
		this.labelResId = labelResId;
	}
	
	public MultiLineCell(int labelResId, String stringValue){
		super(SECTION_CONTENT);
		this.labelResId = labelResId;
		this.stringValue = stringValue;
	}
	
	public final void setValue(String string){
		stringValue = string;
	}
	
	public final void setEditable(boolean isEditable, int maxLength) {
		editable = isEditable;
		this.maxLength = maxLength;
	}
	
	@NonNull
	@Override
	public final View getItemView(Context context) {
		BBProfileMultiLineItemView view = new BBProfileMultiLineItemView(context);

		view.setLabel(labelResId);

		view.setValue(stringValue);

		// Setters called after a view is built do not reach that view; only a later getItemView
		// call picks them up.
		view.setEditable(editable, maxLength, new MultiLineEditCallback(this));
		
		view.setClickable(editable);
		
		return view;
	}
}
