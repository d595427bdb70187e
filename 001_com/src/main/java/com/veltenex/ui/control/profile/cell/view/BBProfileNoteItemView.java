/*
 * Profile row view that inflates the note layout into itself and shows a note string from a
 * resource.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.content.Context;

import com.zalsabex.resource.Id;
import com.zalsabex.resource.LayoutRes;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

public class BBProfileNoteItemView extends BBProfileBaseItemView {
	private BTextView noteText;
	public BBProfileNoteItemView(Context context) {
		super(context);
	}
	@Override
	protected void onCreate(Context context) {
		inflate(context, LayoutRes.bt_profile_note_layout, this);
		// The note layout uses the alert_text id, so the lookup goes through that id.
		noteText= (BTextView)findViewById(Id.alert_text);
	}
	public void setNoteLabel(int labelResId) {
		noteText.setText(ResourceUtil.getString(labelResId));
	}
}
