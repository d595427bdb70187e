/*
 * Shows a single-line text label that, when tapped, opens a focusable popup listing string items
 * below it and right-aligned with it. Items go into the SpinnerItemProvider through addItem.
 * refreshDropdown builds the popup's scrolling column once and rebuilds its rows from the provider
 * on every call. setSelection shows the chosen item's text, records its index and runs
 * refreshDropdown. The tap handler measures that column, so refreshDropdown, called directly or
 * through setSelection, needs to run before the first tap.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BTextView;
import com.veltenex.log.ViewUtils;

public class BBSpinnerControl extends RelativeLayout implements View.OnClickListener {
	private BTextView textView;
	BBBasePopupWindow popupWindow;
	private LinearLayout dropdownLayout;
	SpinnerItemSelectedListener itemSelectedListener;
	private SpinnerItemProvider adapter;
	/**
	 * Index last passed to setSelection; it stays -1 until a selection is made.
	 */
	int selectedLocation = -1;
	
	public BBSpinnerControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupViews(context);
		this.adapter = new SpinnerItemProvider(this);
	}

	public BBSpinnerControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews(context);
		this.adapter = new SpinnerItemProvider(this);
	}

	public BBSpinnerControl(Context context) {
		super(context);
		setupViews(context);
		this.adapter = new SpinnerItemProvider(this);
	}
	
	private void setupViews(Context context) {
		LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		textView = new BTextView(context);
		textView.setOnClickListener(this);
		textView.setTextAppearance(R.style.spinner_text_style);
		textView.setBackground(ResourceUtil.getDrawable(R.drawable.zalsabex_default_spinner_bg));
		textView.setSingleLine();
		textView.setGravity(Gravity.CENTER);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setLayoutParams(textLayoutParams);
		this.addView(textView);
		
		popupWindow = new BBBasePopupWindow(context);
		// A transparent popup background, so only the dropdown column's own shadow background is
		// visible.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setFocusable(true);
		popupWindow.update();
	}
	
	public void setTextStyle(int style) {
		textView.setTextAppearance(style);
	}
	
	public void setTextSize(float size) {
		textView.setTextSize(size);
	}
	
	public final void addItem(String string) {
		adapter.addItem(string);
	}
	
	public final void refreshDropdown() {
		// The scroll view and the column are created and attached to the popup only once; later
		// calls reuse them.
		if (dropdownLayout == null) {
			ScrollView scrollView = new ScrollView(getContext());
			dropdownLayout = new LinearLayout(getContext());
			dropdownLayout.setFocusable(true);
			dropdownLayout.setFocusableInTouchMode(true);
			dropdownLayout.setOrientation(LinearLayout.VERTICAL);
			ViewUtils.setBackground(dropdownLayout, ResourceUtil.getDrawable(R.drawable.zalsabex_dropdown_shadow_background));
			scrollView.addView(dropdownLayout);
			
			popupWindow.setWindowLayoutMode(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			popupWindow.setContentView(scrollView);
		}
		
		// Rows are rebuilt from scratch, so items added since the last call appear and no row is
		// added twice.
		dropdownLayout.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
		for (int i = 0; i < adapter.getCount(); i++) {
			View itemView = adapter.getView(i);
			// Each row carries its position as a tag and gets its own click listener bound to this
			// control.
			itemView.setTag(i);
			itemView.setClickable(true);
			itemView.setOnClickListener(new SpinnerItemClickListener(this));
			dropdownLayout.addView(itemView, params);
		}
	}
	
	public void setTextBackground(Drawable drawable) {
		textView.setBackground(drawable);
	}
	
	public void setSelection(int indexOfItem) {
		CharSequence text = adapter.getItemText(indexOfItem);
		textView.setText(text);
		selectedLocation = indexOfItem;
		refreshDropdown();
	}
	
	public void setSelection(String selectedString){
		// A string the provider cannot find leaves the label text and selectedLocation unchanged.
		if(adapter.indexOf(selectedString) != -1)
			setSelection(adapter.indexOf(selectedString));
	}
	
	public CharSequence getText() {
		return textView.getText();
	}
	
	public void setTextColor(int color) {
		textView.setTextColor(color);
	}
	
	public void setOnItemSelectedListener(SpinnerItemSelectedListener listener) {
		itemSelectedListener = listener;
	}

	@Override
	public boolean performClick() {
		// Routes programmatic clicks to the label so they open the dropdown too, and reports the
		// click as handled either way.
		if(textView != null)
			textView.performClick();
		return true;
	}

	@Override
	public void onClick(View view) {
		// Measuring with unspecified specs gives the column's natural size. The x offset lines up
		// the popup's right edge with this control's right edge: a 300px control and a 200px
		// column give an offset of 100px.
		dropdownLayout.measure(0, 0);
		popupWindow.showAsDropDown(this, this.getWidth() - dropdownLayout.getMeasuredWidth(), 0);
		KeyboardUtils.hideKeyboard(getContext());
	}

	public void setDefaultText(String string) {
		textView.setText(string);
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The label owns the click listener, so it is disabled as well to stop taps from opening
		// the dropdown.
		textView.setEnabled(enabled);
	}

	public int getSelectedLocation(){
		return selectedLocation;
	}
}
