/*
 * A text button showing a male or female label, that gender's icon on the left and a checked or
 * unchecked circle on the right. init gives it wrap-content LinearLayout parameters, which
 * BBGenderSelector reads and casts, and starts it as male and unchecked.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StringRes;

public class BBGenderButton extends TextView{
	
	public BBGenderButton(Context context){
		super(context);
		init();
	}
	
	public BBGenderButton(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}
	
	public BBGenderButton(Context context, AttributeSet attrs, int id){
		super(context, attrs, id);
		init();
	}

	private void init(){
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		setCompoundDrawablePadding(5);
		setGravity(Gravity.CENTER);
		setStatus(0, false);
	}
	
	public void setStatus(int gender, boolean checked){
		// 0 selects male and any other value selects female; the drawable arguments are in the
		// order left, top, right, bottom.
		if(gender == 0){
			setText(StringRes.label_male);
			setCompoundDrawablesWithIntrinsicBounds(DrawableRes.male_icon, 0, checked ? DrawableRes.circle_checked : DrawableRes.circle_uncheck, 0);
		} else{
			setText(StringRes.label_female);
			setCompoundDrawablesWithIntrinsicBounds(DrawableRes.female_icon, 0, checked ? DrawableRes.circle_checked : DrawableRes.circle_uncheck, 0);
		}
	}
	
}
