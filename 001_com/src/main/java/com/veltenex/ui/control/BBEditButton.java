/*
 * Button whose constructors all apply white text and a drawable resource as the background, so
 * instances created from XML and from code look the same.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.zalsabex.R;
import com.veltenex.util.ResUtil;

public class BBEditButton extends Button {

	public BBEditButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initStyle();
	}

	public BBEditButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStyle();
	}
 
	public BBEditButton(Context context) {
		super(context);
		initStyle();
	}

	private void initStyle() {
		setTextColor(0xFFFFFFFF);
		setBackgroundDrawable(ResUtil.getDrawable(R.drawable.btn_delete));
	}
}
