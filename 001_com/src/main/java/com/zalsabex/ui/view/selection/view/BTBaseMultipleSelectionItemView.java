/*
 * Base row view for multiple-selection lists: a vertical LinearLayout wrapping a RelativeLayout
 * that holds a checkbox and, to its right, the content each subclass builds in createContentView.
 * The checkbox is neither focusable nor clickable, so clicks go to the list row and its checked
 * state changes only through setCheckboxSelected. createContentView is called from this
 * constructor, before a subclass's own field initializers run, so implementations can rely only on
 * the context argument.
 */
package com.zalsabex.ui.view.selection.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.chatcodec.DensityUtil;
import com.ixtefen.android.widget.BCheckBox;

/**
 * Selection item view for multiple-selection style list.
 *
 */

public abstract class BTBaseMultipleSelectionItemView extends LinearLayout {
	/** Layout margins. */
	protected final static int horizontalMargin = DensityUtil.getInstance().dpToPx(10);
	protected final static int smallMargin = DensityUtil.getInstance().dpToPx(5);
	protected final static int verticalMargin = DensityUtil.getInstance().dpToPx(8);
	private BCheckBox checkBox;

	public BTBaseMultipleSelectionItemView(Context context) {
		super(context);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT. AbsListView params are used because this
		// view is placed directly as a list row.
		setLayoutParams(new AbsListView.LayoutParams(-1, -2));
		// Orientation 1 is vertical.
		setGravity(Gravity.LEFT);
		setOrientation(1);
		// Setup margins.
		RelativeLayout relativeLayout = new RelativeLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
		params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
		relativeLayout.setLayoutParams(params);
		// Setup check box.
		checkBox = new BCheckBox(context);
		RelativeLayout.LayoutParams checkBoxParams = new RelativeLayout.LayoutParams(-2, -2);
		checkBoxParams.rightMargin = horizontalMargin;
		// Rule 15 is CENTER_VERTICAL, which centres the checkbox in the row's height.
		checkBoxParams.addRule(15);
		checkBox.setId(R.id.checkboxID);
		checkBox.setButtonDrawable(R.drawable.zalsabex_checkbox_bg_style);
		checkBox.setFocusable(false);
		checkBox.setFocusableInTouchMode(false);
		relativeLayout.addView(checkBox, checkBoxParams);
		checkBox.setClickable(false);

		RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(-2, -2);
		// Rule 1 is RIGHT_OF, so the content only lands beside the checkbox because checkboxID was
		// set on it above.
		viewParams.addRule(1, R.id.checkboxID);
		relativeLayout.addView(createContentView(context), viewParams);
		addView(relativeLayout);
	}

	/**
	 * Create a view to be added to this.
	 * 
	 */

	protected abstract View createContentView(Context context);

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void setCheckboxSelected(boolean value) {
		checkBox.setChecked(value);
	}
}
