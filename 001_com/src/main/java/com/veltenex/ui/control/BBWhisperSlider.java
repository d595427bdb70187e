/*
 * Slider that switches a chat panel between a light mode (0) and a whisper or dark mode (1). Two
 * strips, each as wide as the screen, are pinned to the left and right and pushed off-screen by
 * margins, so only a margin-wide edge stays visible. A shared touch listener is attached to
 * whichever elements currently accept drags. toggleMode flips the mode, fades this view, notifies
 * listeners and restyles the chat panel through updatePanels; onAnimationEnd then swaps the
 * visible strip. setChatPanel must be called before any mode change, because updatePanels uses the
 * panels it stores.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.Id;
import com.zalsabex.resource.StringRes;
import com.zalsabex.resource.StyleRes;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UiPreferences;
import com.ixtefen.android.widget.BTextView;
import com.ixtefen.android.widget.ProgressBarHelper;

import java.util.ArrayList;

public class BBWhisperSlider extends RelativeLayout {
	
	private LinearLayout lightSlider;
	private LinearLayout darkSlider;
	
	private WhisperTouchListener touchListener;
	
	/**
	 * Only 0 and 1 are used; toggleMode flips between them with 1 - mode.
	 */
	private int whisperMode;

	/**
	 * While false, toggleMode changes nothing and only re-attaches the touch listener to the
	 * current strip.
	 */
	boolean toggleEnabled = false;
	private LinearLayout chatPanel;
	private LinearLayout buttonsPanel;
	private LinearLayout sendButtonPanel;
	private LinearLayout voiceButtonsPanel;
	
	/**
	 * Width of the strip edge that stays on screen.
	 */
	static final int margin = Dimens.paddingLarge + Dimens.paddingSmall;
	
	int screenWidth;
	
	public BBWhisperSlider(Context context) {
		super(context);
		initViews(context);
	}

	public BBWhisperSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	private void initViews(Context context) {
		//get screen width in order to do animation
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Read once at construction; every strip width and margin below derives from it.
		screenWidth = display.getWidth();
		
		whisperMode = 0;
		
		//touch listener for dragging
		touchListener = new WhisperTouchListener(this);
		
		/*
		 * UI for light mode
		 */
		//The smoke layer that slides over
		lightSlider = new LinearLayout(context);
		LayoutParams lightSliderLayoutParams = new LayoutParams(screenWidth, LayoutParams.FILL_PARENT);
		
		// Example: screen 1080 and margin 40 give rightMargin 1040 and leftMargin -1040. The
		// 1080-wide strip then starts at -1040, leaving 40 px visible at the left edge.
		lightSliderLayoutParams.rightMargin = screenWidth - margin;
		lightSliderLayoutParams.leftMargin = margin - screenWidth;
		lightSliderLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lightSlider.setGravity(Gravity.CENTER);
		lightSlider.setLayoutParams(lightSliderLayoutParams);
		ProgressBarHelper.setBackground(lightSlider, ResourceUtil.getDrawable(DrawableRes.slider_light));
		lightSlider.setTag(new LightSliderTag(this));
		lightSlider.setOnTouchListener(touchListener);
		
		//Text
		BTextView lightText = new BTextView(context);
		LinearLayout.LayoutParams modeLayoutParams = 
			new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		lightText.setLayoutParams(modeLayoutParams);
		lightText.setTextAppearance(StyleRes.whisper_text_light);
		lightText.setText(ResourceUtil.getString(StringRes.label_whisper_mode));
		lightText.setSingleLine();
		lightText.setGravity(Gravity.CENTER);
		lightText.setCompoundDrawablesWithIntrinsicBounds(
				DrawableRes.icon_w_lock, 0,0,0);
		lightText.setCompoundDrawablePadding(Dimens.paddingSmall);
		lightSlider.addView(lightText);
		
		/*
		 * UI for dark mode
		 */
		//The smoke layer that slides over
		darkSlider = new LinearLayout(context);
		LayoutParams darkSliderLayoutParams = new LayoutParams(screenWidth, LayoutParams.FILL_PARENT);
		// Mirror of the light strip: it is pinned right and shifted right, so only a margin-wide
		// edge shows on the right.
		darkSliderLayoutParams.leftMargin = screenWidth - margin;
		darkSliderLayoutParams.rightMargin = margin - screenWidth;
		darkSliderLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		darkSlider.setGravity(Gravity.CENTER);
		darkSlider.setLayoutParams(darkSliderLayoutParams);
		ProgressBarHelper.setBackground(darkSlider, ResourceUtil.getDrawable(DrawableRes.slider_dark));
		darkSlider.setTag(new DarkSliderTag(this));
		darkSlider.setOnTouchListener(touchListener);
		// Starts hidden because the initial mode is 0.
		darkSlider.setVisibility(View.GONE);
		
		//Text
		BTextView darkText = new BTextView(context);
		LinearLayout.LayoutParams darkModeLayoutParams = 
			new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		darkText.setLayoutParams(darkModeLayoutParams);
		darkText.setTextAppearance(StyleRes.whisper_text_dark);
		darkText.setText(ResourceUtil.getString(StringRes.label_whisper_mode_default));
		darkText.setSingleLine();
		darkText.setGravity(Gravity.CENTER);
		darkText.setCompoundDrawablesWithIntrinsicBounds(
				DrawableRes.icon_w_unlock, 0,0,0);
		darkText.setCompoundDrawablePadding(Dimens.paddingSmall);
		darkSlider.addView(darkText);
		
		//add views
		addView(lightSlider);
		addView(darkSlider);
		// Tracks the visible strip; onAnimationEnd hides it and replaces it.
		currentPanel=lightSlider;
	}

	public void setWhisperMode(int mode){
		whisperMode=mode;
		
		// Only mode 1 swaps the strips and restyles the panels. Any other value only stores the
		// mode and leaves the views unchanged.
		if(whisperMode==1){
			lightSlider.setVisibility(View.GONE);
			darkSlider.setVisibility(View.VISIBLE);
			currentPanel=darkSlider;
			updatePanels();
		}
	}
	
	public void setChatPanel(View buddyChatPanel){
		// The panel must contain LinearLayouts with the buttons_panel, voice_buttons_panel and
		// btn_send_panel ids. In light mode the buttons panel receives drags.
		chatPanel = (LinearLayout) buddyChatPanel;
		
		buttonsPanel = (LinearLayout) buddyChatPanel.findViewById(Id.buttons_panel);
		voiceButtonsPanel = (LinearLayout) buddyChatPanel.findViewById(Id.voice_buttons_panel);
		buttonsPanel.setOnTouchListener(touchListener);
		
		sendButtonPanel = (LinearLayout) buddyChatPanel.findViewById(Id.btn_send_panel);
	}
	
	View currentPanel;
	protected final void toggleMode() {
		
		if(toggleEnabled){
			whisperMode = 1 - whisperMode;
			
			AlphaAnimation fadeAnim = new AlphaAnimation(1, 0);
			fadeAnim.setInterpolator(new AccelerateInterpolator());
			fadeAnim.setDuration(300);
			// A 300 ms accelerating fade. When it ends, this view's onAnimationEnd swaps the
			// strips, while updatePanels below restyles at once.
			this.startAnimation(fadeAnim);
			for (WhisperModeListener listener : modeListeners) {
				listener.onModeChanged(this.whisperMode);
			}
			
			updatePanels();
		}else{
			currentPanel.setOnTouchListener(touchListener);
		}
		
	}
	
	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		currentPanel.setOnTouchListener(touchListener);
		// Hides the outgoing strip and shows the one for the new mode, restoring the same resting
		// margins set in initViews.
		if(whisperMode==1){
			//then switch to dark
			currentPanel.setVisibility(View.GONE);
			currentPanel=darkSlider;
			
			LayoutParams params = (LayoutParams) darkSlider.getLayoutParams();
			params.leftMargin=screenWidth - margin;
			params.rightMargin=margin - screenWidth;
			darkSlider.setVisibility(View.VISIBLE);
		}else{
			//then switch to light
			currentPanel.setVisibility(View.GONE);
			currentPanel=lightSlider;
			
			LayoutParams params = (LayoutParams) lightSlider.getLayoutParams();
			params.rightMargin=screenWidth - margin;
			params.leftMargin=margin - screenWidth;
			lightSlider.setVisibility(View.VISIBLE);
		}

	};
	
	/**
	 * Listeners run in the order added, after the mode flips and before the panels restyle; none
	 * can be removed.
	 */
	private ArrayList<WhisperModeListener> modeListeners = new ArrayList<WhisperModeListener>();
	public final void addModeListener(WhisperModeListener listener) {
		modeListeners.add(listener);
	}
	
	private void updatePanels() {
		if(whisperMode==1){
			// The chat panel background must be a TransitionDrawable. It runs forward over 800 ms
			// into whisper mode and in reverse over 500 ms back.
			TransitionDrawable dD = (TransitionDrawable) chatPanel.getBackground();
			dD.startTransition(800);
			
			LinearLayout memu = (LinearLayout) chatPanel.findViewById(Id.voice_note_menu);
			LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) memu.getLayoutParams();
			// In whisper mode the right margins of the menu and send panel gain the strip width
			// and the buttons panel loses its left margin. This leaves room for the dark strip's
			// edge on the right; light mode moves that room back to the left.
			params.rightMargin=Dimens.paddingLarge+Dimens.paddingSmall;
			
			LinearLayout.LayoutParams params_ = (android.widget.LinearLayout.LayoutParams) buttonsPanel.getLayoutParams();
			params_.leftMargin=0;
			
			RelativeLayout.LayoutParams params2 = 
					(android.widget.RelativeLayout.LayoutParams) sendButtonPanel.getLayoutParams();
			params2.rightMargin = Dimens.paddingLarge+Dimens.paddingSmall;
			
			Button voiceButton = (Button)chatPanel.findViewById(Id.buddy_chat_voice_note_hold);
			
			ProgressBarHelper.setBackground(voiceButton, ResourceUtil.getDrawable(DrawableRes.zalsabex_talk_btn_dark_bg));
			voiceButton.setTextColor(Color.WHITE);
			
			BTChatEditText et = (BTChatEditText)chatPanel.findViewById(Id.buddy_chat_content);
			et.setTextColor(ResourceUtil.getColor(ColorRes.zalsabex_common_white_bg));
			
			// The drag listener moves from the buttons panel to the send and voice panels; light
			// mode reverses this.
			buttonsPanel.setOnTouchListener(null);
			
			sendButtonPanel.setOnTouchListener(touchListener);
			voiceButtonsPanel.setOnTouchListener(touchListener);
			
			// Recorded every time whisper mode is entered.
			UiPreferences.getInstance().setWhisperTutorialSeen(true, true);
		}else{
			TransitionDrawable dD = (TransitionDrawable) chatPanel.getBackground();
			dD.reverseTransition(500);
			
			LinearLayout memu = (LinearLayout) chatPanel.findViewById(Id.voice_note_menu);
			LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) memu.getLayoutParams();
			params.rightMargin=Dimens.paddingLarge;
			
			LinearLayout.LayoutParams params_ = (android.widget.LinearLayout.LayoutParams) buttonsPanel.getLayoutParams();
			params_.leftMargin=Dimens.paddingLarge+Dimens.paddingSmall;
			
			RelativeLayout.LayoutParams params2 = 
					(android.widget.RelativeLayout.LayoutParams) sendButtonPanel.getLayoutParams();
			params2.rightMargin = 0;
			
			Button voiceButton = (Button)chatPanel.findViewById(Id.buddy_chat_voice_note_hold);
			
			ProgressBarHelper.setBackground(voiceButton, ResourceUtil.getDrawable(DrawableRes.zalsabex_talk_btn_bg));
			voiceButton.setTextColor(Color.BLACK);
			
			BTChatEditText et = (BTChatEditText)chatPanel.findViewById(Id.buddy_chat_content);
			et.setTextColor(ResourceUtil.getColor(ColorRes.text_font_style_color));
			
			sendButtonPanel.setOnTouchListener(null);
			
			buttonsPanel.setOnTouchListener(touchListener);
			voiceButtonsPanel.setOnTouchListener(null);
		}
	}
}
