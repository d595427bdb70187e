/*
 * Header-section profile row that shows one note string taken from a resource; each getItemView
 * call inflates a new BBProfileNoteItemView.
 */
package com.veltenex.ui.control.profile.cell.row;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.veltenex.ui.control.profile.cell.view.BBProfileNoteItemView;

public final class NoteCell extends ProfileCell {
	private int noteLabelResId;
	public NoteCell(int noteLabelResId) {
		// Header section, so isHeaderItem is true and isContentItem false for notes.
		super(SECTION_HEADER);
		this.noteLabelResId = noteLabelResId;
	}
	@NonNull
	@Override
	protected final View getItemView(Context context) {
		BBProfileNoteItemView view = new BBProfileNoteItemView(context);
		view.setNoteLabel(noteLabelResId);
		return view;
	}
}
