/*
 * Shows a countdown number over a timer icon. It is fed directly through setTimeCount or once per
 * tick through TimerCallback.onTimeTick. At three seconds or less it shows a red icon with white
 * text. Above that it shows the black icon with white text, or the yellow icon with dark text once
 * setImageType has been called. The urgent flag remembers the current style, so onTimeTick
 * restyles only when the count crosses the threshold.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StyleRes;
import com.veltenex.TimerCallback;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

public class BBWhisperTimerView extends RelativeLayout implements TimerCallback {
	
	private ImageView iconView;
	private TextView timeText;
	/**
	 * Computed once per class from 16 and 18 dp. Both children are added without position rules,
	 * so the text box overlaps the icon at the top-left.
	 */
	private static int timerWidth, timerHeight;

	static{
		timerWidth=DensityUtil.getInstance().dpToPx(16);
		timerHeight=DensityUtil.getInstance().dpToPx(18);
	}
	
	private boolean yellowMode;
	
	private boolean urgent=false;
	
	public void setImageType(){
		// No shown code clears the yellow flag, so refreshColors keeps the yellow look from then
		// on.
		this.yellowMode=true;
		iconView.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.timer_w_yellow));
		timeText.setTextColor(0xFF333333);
	}
	
	public final void clearTimer(){
		timeText.setText("");
		iconView.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.icon_w_lock));
	}
	
	private void refreshColors(){
		if(yellowMode){
			iconView.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.timer_w_yellow));
			timeText.setTextColor(0xFF333333);
		}else{
			iconView.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.timer_w_black));
			timeText.setTextColor(Color.WHITE);
		}
	}
	
	private void applyUrgentStyle(){
		iconView.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.timer_w_red));
		timeText.setTextColor(Color.WHITE);
	}
	
	public BBWhisperTimerView(Context context) {
		super(context);
		
		iconView = new ImageView(context);
		iconView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		iconView.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.timer_w_black));
		addView(iconView);
		
		//add time text
		timeText = new BTextView(context);
		timeText.setLayoutParams(new LayoutParams(timerWidth, timerHeight));
		timeText.setTextAppearance(context, StyleRes.whisper_timer);
		timeText.setGravity(Gravity.CENTER);
		addView(timeText);
	}
	
	public void setTimeCount(int seconds){
		
		// Negative counts are shown as 0.
		if(seconds<0)
			timeText.setText(String.valueOf(0));
		else
			timeText.setText(String.valueOf(seconds));
		
		// Unlike onTimeTick, this restyles on every call. Example: 3 turns red and 4 returns to
		// the normal colours.
		if(seconds<=3){
			urgent=true;
			applyUrgentStyle();
		}else{
			urgent=false;
			refreshColors();
		}
	}

	@Override
	public final void onTimeTick(int timeLeft) {
		if(timeLeft<0)
			timeText.setText(String.valueOf(0));
		else
			timeText.setText(String.valueOf(timeLeft));
		
		// Example: ticks 5, 4, 3, 2 restyle only at 3, and a later jump to 6 restores the normal
		// colours once.
		if(timeLeft<=3){
			if(!urgent){
				urgent=true;
				applyUrgentStyle();
			}
		}else if(urgent){
			urgent=false;
			refreshColors();
		}
	}
	
}
