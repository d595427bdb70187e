/*
 * Row view showing a label and either a read-only value or a spinner of options. SpinnerCell fills
 * the spinner through addOption and refresh, then sets the value on both views. setEditable picks
 * which of the two is visible and attaches a SpinnerSelectListener that passes each selection to
 * the stored callback.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.resource.Id;
import com.zalsabex.resource.LayoutRes;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.control.BBSpinnerControl;

public class BBProfileSingleLineSpinnerItemView extends BBProfileBaseItemView{

	private TextView labelView;
	private TextView valueView;
	BBSpinnerControl spinner;
	ResultCallback callback;
	
	public BBProfileSingleLineSpinnerItemView(Context context) {
		super(context);
	}

	public BBProfileSingleLineSpinnerItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("InlinedApi")
	@TargetApi(11)
	public BBProfileSingleLineSpinnerItemView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onCreate(Context context) {
		View v= inflate(context, LayoutRes.bb_profile_single_line_spinner_item, null);
		// Same fixed height and bottom gap as the single-line row.
		RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Dimens.SECTION_MARGIN * 6);
		params.setMargins(0, 0, 0, Dimens.ITEM_GAP);
		addView(v, params);
		labelView= (TextView)findViewById(Id.label);
		valueView= (TextView) findViewById(Id.value);
		spinner = (BBSpinnerControl) findViewById(Id.spinner);
	}
	
	public void setLabel(int labelResId) {
		labelView.setText(ResourceUtil.getString(labelResId));
	}

	public void setValue(String value) {
		valueView.setText(value);
		// Selects the option by its text, so the spinner starts on the current value; the options
		// must be added before this call.
		spinner.setSelection(value);
	}
	public String getText() {
		// Text of the current spinner selection, which SpinnerEditCallback reads to find the
		// option key.
		return spinner.getText().toString();
	}
	
	public void setIcon(int resId) {
	    labelView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(resId), null, null, null);
		labelView.setCompoundDrawablePadding(Dimens.DRAWABLE_PADDING);
	}

	public final void addOption(String option) {
		spinner.addItem(option);
	}
	public final void refresh() {
		spinner.refreshDropdown();
	}
	public void setEditable(boolean editable, ResultCallback callback) {
		// Exactly one of the two value views is visible.
		spinner.setVisibility(editable? View.VISIBLE: View.GONE);
		valueView.setVisibility(!editable? View.VISIBLE: View.GONE);
		if (editable) {
			this.callback= callback;
		}
		// Attached in both modes; the callback is only replaced when editable is true.
		spinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
	}
}
