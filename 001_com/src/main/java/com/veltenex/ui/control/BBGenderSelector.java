/*
 * Lays out a male and a female BBGenderButton as an exclusive pair whose state comes from
 * firstChecked. On narrow screens the buttons stack vertically; otherwise they sit side by side.
 * updateCheckState must run after both buttons exist; it marks male checked when firstChecked is
 * true and female otherwise.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltenex.app.AppConfig;
import com.veltenex.log.Dimens;

/**
 * Control in the form: male/female
 * 
 */
public class BBGenderSelector extends LinearLayout {
    private BBGenderButton maleButton;
    private BBGenderButton femaleButton;

    boolean firstChecked = true;
    boolean secondChecked = false;

    @SuppressWarnings("deprecation")
	public BBGenderSelector(Context context) {
        super(context);

        this.initView(context);
    }

    public BBGenderSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initView(context);
    }

    public BBGenderSelector(Context context, AttributeSet attr, int id) {
        super(context, attr, id);

        this.initView(context);
    }
    
    private void initView(Context context){
    	setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    	
    	maleButton = new BBGenderButton(context);
    	femaleButton = new BBGenderButton(context);
    	
    	int margin = Dimens.spacing * 4;
    	// Screen width in dp is pixels divided by dpi/160; for example, 1080 px at 480 dpi gives
    	// 360 dp.
    	float density = AppConfig.densityDpi / 160f;
    	float dpiScreenWidth = AppConfig.screenWidth / density;
    	
    	// True below 360 dp; for example, 1080 px at 560 dpi gives about 309 dp and stacks the
    	// buttons, while 360 dp goes horizontal.
    	if(dpiScreenWidth - 180f < 180f){		// Configuration: Vertical
    		setOrientation(VERTICAL);
    		
    		// getLayoutParams is non-null here, and the casts below hold, only because
    		// BBGenderButton.init set LinearLayout parameters.
    		maleButton.getLayoutParams().width = LayoutParams.MATCH_PARENT;
    		femaleButton.getLayoutParams().width = LayoutParams.MATCH_PARENT;
    		
    		((LayoutParams)maleButton.getLayoutParams()).setMargins(0, margin, 0, 0);
    		((LayoutParams)femaleButton.getLayoutParams()).setMargins(0, margin, 0, 0);
    	} else{
    		// The margins face each other, so the buttons end up 2 * margin apart.
    		setOrientation(HORIZONTAL);
    		
    		((LayoutParams)maleButton.getLayoutParams()).setMargins(0, 0, margin, 0);
    		((LayoutParams)femaleButton.getLayoutParams()).setMargins(margin, 0, 0, 0);
    	}
    	
    	addView(maleButton);
    	addView(femaleButton);
    	
    	// Brings both buttons in line with the initial firstChecked before any click.
    	updateCheckState();
    	
    	maleButton.setOnClickListener(new GenderTrueClickListener(this));
    	femaleButton.setOnClickListener(new GenderFalseClickListener(this));
    }
    
    public final boolean isFirstChecked() {
        return firstChecked;
    }

    public void setFirstCheck(boolean value) {
        // Setting the flag alone would not change the buttons; updateCheckState redraws both.
        firstChecked = value;

        updateCheckState();
    }

    public final boolean isSecondChecked() {
        return secondChecked;
    }

    final void updateCheckState(){
        maleButton.setStatus(0, firstChecked);
        femaleButton.setStatus(1, !firstChecked);
    }
}
