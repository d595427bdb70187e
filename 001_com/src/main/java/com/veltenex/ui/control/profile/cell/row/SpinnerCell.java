/*
 * Content-section profile row whose value is picked from a fixed map of option keys to display
 * strings. The public constructor looks up the current key's text and keeps its own copy of the
 * map. getItemView fills a new spinner view with the option strings and links it to a
 * SpinnerEditCallback, which maps the chosen string back to its key.
 */
package com.veltenex.ui.control.profile.cell.row;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineSpinnerItemView;

import java.util.HashMap;
import java.util.Map;

public final class SpinnerCell extends ProfileCell {
	int labelResId;
	HashMap<Integer, String> options;
	private int iconResId;
	private String value;
	private boolean editable= false;
	


	public SpinnerCell(int labelResId, int value, Map<Integer, String> optionsMap) {
		// A key missing from the map gives a null display value.
		this(labelResId, optionsMap.get(value), optionsMap);
	}
	
	private SpinnerCell(int labelResId, String value, Map<Integer, String> optionsMap) {
		this(labelResId, value, -1);
		// The copy keeps later changes to the caller's map out of this cell.
		options= new HashMap<Integer, String>(optionsMap);
	}
	
	private SpinnerCell(int labelResId, String value, int iconResId) {
		super(SECTION_CONTENT);
		this.labelResId = labelResId;
		this.value= value;
		this.iconResId = -1;
	}
	
	public final void setEditable(boolean isEditable){
		editable = isEditable;
	}
	@NonNull
	@Override
	public final View getItemView(Context context) {
		BBProfileSingleLineSpinnerItemView view = new BBProfileSingleLineSpinnerItemView(context);

		// icon
		if (iconResId != -1) {
			view.setIcon(iconResId);
		}

		// Options
		if (options != null) {
			// Options are added in HashMap iteration order, not sorted by key.
			for (String opt: options.values()) {
				view.addOption(opt);
			}
			view.refresh();
		}

		// label
		view.setLabel(labelResId);

		// value
		view.setValue(value);
		
		view.setEditable(editable, new SpinnerEditCallback(this, view));
		
		return view;
	}
}
