/*
 * Row view for a label plus a multi-line value, with optional tap-to-edit. When editable, a tap
 * opens a text input popup through MultiLineClickListener. The popup reports to editCallback, a
 * MultiLineEditListener, which forwards non-blank text to the cell's stored callback and updates
 * the value. The footer is hidden while the popup is open and shown again when it closes.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.resource.Id;
import com.zalsabex.resource.LayoutRes;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.control.InputCallback;
import com.ixtefen.android.widget.BTextView;

public class BBProfileMultiLineItemView extends BBProfileBaseItemView{
	BTextView mLabelView;
	BTextView mValueView;
	/**
	 * Created once per view and shared by every popup this row opens.
	 */
	InputCallback editCallback = new MultiLineEditListener(this);
	/**
	 * Set only by setEditable(true); the edit listener calls it when a non-blank edit finishes.
	 */
	ResultCallback mOnEditSuccessCallback;

	public BBProfileMultiLineItemView(Context context) {
		super(context);
	}

	public BBProfileMultiLineItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("InlinedApi")
	@TargetApi(11)
	public BBProfileMultiLineItemView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onCreate(Context context) {
		addView(inflate(context, LayoutRes.bb_profile_multi_line_item, null), initLayoutParams());
		mLabelView= (BTextView)findViewById(Id.label);
		mValueView= (BTextView)findViewById(Id.value);
	}
	
	protected RelativeLayout.LayoutParams initLayoutParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The bottom margin leaves a gap between consecutive rows; the height wraps the text, so
		// it grows with the number of lines.
		params.setMargins(0, 0, 0, Dimens.ITEM_GAP);
		return params;
	}
	
	public void setLabel(int labelResId) {
		mLabelView.setText(ResourceUtil.getString(labelResId));
	}

	public void setValue(String value) {
		mValueView.setText(value);
	}

	public void setIcon(int resId) {
		LocaleHelper.isLocaleOverridden();
		mLabelView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(resId), null, null, null);
		mLabelView.setCompoundDrawablePadding(Dimens.DRAWABLE_PADDING);
	}

	final void toggleFooterVisibility(boolean show) {
		ManagerRegistry.getInstance().getFooterToggleNotifier().fire(show);
	}

	/**
	 * Passing false after true clears the click listener but keeps the old callback, so no popup
	 * can reach it any more.
	 */
	public void setEditable(boolean editable, int maxLength, ResultCallback callback) {
		if (editable) {
			mOnEditSuccessCallback = callback;
			setOnClickListener(new MultiLineClickListener(this, maxLength));
		} else {
			View v = findViewById(Id.edit_btn);
			if (v != null) {				
				removeView(v);
			}
			setOnClickListener(null);
		}
	}
}
