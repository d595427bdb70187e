/*
 * Row view for a label and single-line value, with an optional icon, tap-to-edit and a "new"
 * badge. Editing follows the same path as the multi-line row: SingleLineClickListener opens a
 * popup, and SingleLineEditListener takes the result, forwards trimmed non-blank text to
 * mOnEditSuccessCallback and updates the value. The footer is hidden while the popup shows. Built
 * with isNew true, each dispatchDraw paints a rounded badge with localized text just after the
 * label's last character.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.Id;
import com.zalsabex.resource.LayoutRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.control.InputCallback;
import com.ixtefen.android.widget.BTextView;

public class BBProfileSingleLineItemView extends BBProfileBaseItemView {
	BTextView mLabelView;
	/**
	 * Protected for subclasses; the edit listener also writes the trimmed text here.
	 */
	protected BTextView mValueView;

	ResultCallback mOnEditSuccessCallback;
	InputCallback editCallback = new SingleLineEditListener(this);
	/**
	 * Only the isNew constructor sets this; dispatchDraw reads it.
	 */
	private boolean newFeature = false;

	public BBProfileSingleLineItemView(Context context) {
		super(context);
	}

	public BBProfileSingleLineItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("InlinedApi")
	@TargetApi(11)
	public BBProfileSingleLineItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BBProfileSingleLineItemView(Context context, boolean isNew) {
		super(context);
		newFeature = isNew;
	};

	@Override
	protected void onCreate(Context context) {
		addView(inflate(context,	LayoutRes.bb_profile_single_line_item, null), initLayoutParams());
		mLabelView = (BTextView) findViewById(Id.label);
		mValueView = (BTextView) findViewById(Id.value);
	}

	protected RelativeLayout.LayoutParams initLayoutParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				Dimens.SECTION_MARGIN * 6);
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

	public void setEditable(boolean editable, int maxLength, ResultCallback callback) {
		if (editable) {			
			mOnEditSuccessCallback = callback;
			setOnClickListener(new SingleLineClickListener(this, maxLength));
		} else {			
			View v = findViewById(Id.edit_btn);
			if (v != null) {
				removeView(v);
			}
			setOnClickListener(null);
		}
	}

	final void toggleFooterVisibility(boolean show) {
		ManagerRegistry.getInstance().getFooterToggleNotifier().fire(show);
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn first so the badge is painted on top of them.
		super.dispatchDraw(canvas);
		if (newFeature) {
			showBuldge(canvas);
		}
	}
	private void showBuldge(Canvas canvas) { 
		Paint circlePaint = new Paint();
		circlePaint.setAntiAlias(true);						
		DensityUtil.getInstance();
		// 10 dp text, converted to pixels for the current screen density.
		circlePaint.setTextSize(DensityUtil.dpToPx(10));
		circlePaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		
		String markText = ResourceUtil.getString(StringRes.label_new_sticker);
		Rect textRect = new Rect();
		circlePaint.getTextBounds(markText, 0, markText.length(), textRect);
		// Space around the text is 70% of its height; for text 10 px tall the badge extends 7 px
		// on each side.
		float padding = textRect.height() * 0.7F;
		
		Logger.debug("showBuldge");
		Rect lastLineBounds = new Rect();			
		TextView textView = mLabelView;
		int length = textView.getText().toString().length();
		Layout layout = textView.getLayout();
		// Centres the text bounds within the label's layout height, offset by the label's top
		// inside this row.
		float pointY = textView.getTop() + 
				(layout.getHeight() - textRect.height()) * 0.5f;
		
		// x just after the last character, in the label layout's own coordinates.
		double pointX = layout.getPrimaryHorizontal(length);
		
		layout.getLineBounds(layout.getLineForOffset(length), lastLineBounds);
		
		// Offset by the label's position within this row, its padding and scroll
		int[] location = new int[] {0,0};	
		textView.getLocationOnScreen(location);				
		int[] rowLocation = new int[] {0,0};
		getLocationOnScreen(rowLocation);
			
		// Converts that x into this row's coordinates. For example, with the label at screen x 140
		// and the row at 100, left compound padding 30, end of text 80, line left 0 and no scroll:
		// 80 + 140 - 100 + 30 + 0 = 150.
		pointX = pointX+ location[0] - rowLocation[0] + 
				textView.getCompoundPaddingLeft() - textView.getScrollX()
				+ lastLineBounds.left;
		
		lastLineBounds.left = (int) pointX;
		circlePaint.setColor(ResourceUtil.getColor(ColorRes.zalsabex_sticker_panel_new));		
		RectF rf = new RectF(lastLineBounds.left - padding, pointY - padding, 
				lastLineBounds.left + textRect.width() + padding, 
				pointY + textRect.height() + padding);
		// Corner radii of twice the padding round off the ends of the badge.
		canvas.drawRoundRect(rf, 2*padding, padding*2, circlePaint);
		
		circlePaint.setColor(ResourceUtil.getColor(ColorRes.zalsabex_chat_menu_bg));
		// The baseline is at pointY plus the text height, so the glyphs sit inside the badge.
		canvas.drawText(markText, lastLineBounds.left, 
				pointY + textRect.height(), circlePaint);
	}
	
}
