/*
 * A compound view that shows a voice note's length and a play icon. The constructor picks a layout
 * from the style attribute, then reads the default text, the text size and the background.
 * bindAnimation builds a looping icon animation for that style, makes the view clickable and
 * registers the play-progress and play-stop listeners. onClick plays the note through
 * VoiceNoteManager. startPlaying and stopAnimation toggle the playing flag; startPlaying schedules
 * ticks and stopAnimation resets the icon and the label.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.DrawableIds;
import com.zalsabex.LayoutIds;
import com.zalsabex.StringIds;
import com.zalsabex.StyleableIds;
import com.zalsabex.ViewIds;
import com.veltenex.notify.Listener;
import com.veltenex.manager.VoiceNoteManager;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.manager.alert.AlertManager;
import com.veltenex.loop.LoopHandler;
import com.veltenex.log.Logger;
import com.veltenex.util.ResourceHelper;
import com.handmark.pulltorefresh.library.internal.ViewCompat;

public class BBVoiceNoteView extends RelativeLayout implements View.OnClickListener {
	private VoiceNoteStyle style = VoiceNoteStyle.NORMAL;
	public int voiceLength = 0;
	public boolean playing = false;
	String voiceId;
	/**
	 * Reset to 0 by startPlaying each time playback begins.
	 */
	int tickCount = 0;

	AnimationDrawable frameAnimation;

	TextView lengthView;
	private ImageView iconView;

	private String defaultText;
	
	public BBVoiceNoteView(Context context) {
		this(context, null);
	}

	public BBVoiceNoteView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BBVoiceNoteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// With null attrs nothing is inflated, and lengthView and iconView remain null. This view
		// therefore needs XML attributes before any method that touches them is called.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					StyleableIds.VoiceNoteView);

			// Indices 0 to 3 are positions in the StyleableIds.VoiceNoteView attribute array:
			// style, default text, text size and background.
			if (a.hasValue(0)) {
				int styleValue = a.getInteger(0, 0);
				// 1 selects the left layout, 2 the right layout, and 0 or any other value the
				// normal layout.
				switch (styleValue) {
				case 1:
					style = VoiceNoteStyle.LEFT;
					inflate(context, LayoutIds.bt_buzz_voice_left,
							this);
					break;
				case 2:
					style = VoiceNoteStyle.RIGHT;
					inflate(context, LayoutIds.bt_buzz_voice_right,
							this);
					break;
				case 0:
				default:
					style = VoiceNoteStyle.NORMAL;
					inflate(context, LayoutIds.bt_buzz_voice_normal,
							this);
				}
			} else {
				style = VoiceNoteStyle.NORMAL;
				inflate(context, LayoutIds.bt_buzz_voice_normal, this);
			}

			lengthView = (TextView) this.findViewById(ViewIds.voice_length);
			iconView = (ImageView) this.findViewById(ViewIds.voice_icon);
			
			if (a.hasValue(1)) {
				this.defaultText = a.getString(1);
			}
			if (a.hasValue(2)) {
				// The value is applied in raw pixels. The fallback of 12 is used only if the
				// stored value cannot be read as a dimension.
				lengthView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						a.getDimensionPixelSize(2, 12));
			}
			if (a.hasValue(3)) {
				Drawable background = a.getDrawable(3);
				if (background != null) {
					ViewCompat.setBackground(this, background);
				}
			}
			// The TypedArray is recycled only after every attribute has been read.
			a.recycle();
		}

	}
	
	/**
	 * The animation is built once and reused, but both listeners are registered again on every
	 * call.
	 */
	public final void bindAnimation() {
		setOnClickListener(this);
		// The frames are picked from the style set in the constructor, so the style must not
		// change after this point.
		if (frameAnimation == null) {
			frameAnimation = new AnimationDrawable();
			frameAnimation.setOneShot(false);

			switch (style) {
			case LEFT:
				// Each style loops as a 1 ms rest frame, three wave frames of 333, 333 and 332 ms,
				// and a 1 ms rest frame, about 1000 ms per cycle.
				frameAnimation.addFrame(
						ResourceHelper.getDrawable(DrawableIds.voice_play), 1);
				frameAnimation.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_left_3), 333);
				frameAnimation.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_left_1), 333);
				frameAnimation.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_left_2), 332);
				frameAnimation.addFrame(
						ResourceHelper.getDrawable(DrawableIds.voice_play), 1);
				break;
			case RIGHT:
				frameAnimation.addFrame(
						ResourceHelper.getDrawable(DrawableIds.voice_play_y), 1);
				frameAnimation.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_right_3), 333);
				frameAnimation.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_right_1), 333);
				frameAnimation.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_right_2), 332);
				frameAnimation.addFrame(
						ResourceHelper.getDrawable(DrawableIds.voice_play_y), 1);
				break;
			default:
				frameAnimation.addFrame(
						ResourceHelper.getDrawable(DrawableIds.voice_play_white), 1);
				frameAnimation.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_flat_3), 333);
				frameAnimation.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_flat_1), 333);
				frameAnimation.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_flat_2), 332);
				frameAnimation.addFrame(
						ResourceHelper.getDrawable(DrawableIds.voice_play_white), 1);
			}

		}
		// The animation is the icon's background, so stopAnimation can show its first frame as the
		// idle image.
		iconView.setBackgroundDrawable(frameAnimation);
		ManagerRegistry.getInstance().getPlayProgressEvent().register(playerListener);
		ManagerRegistry.getInstance().getPlayStopEvent().register(stopListener);
	}

	/**
	 * Field initializers run before the constructor body, so both listeners exist before
	 * bindAnimation can register them.
	 */
	private Listener playerListener = new VoiceNoteStateListener(this);

	private Listener stopListener = new VoiceNoteStopListener(this);
	
	public void setVoiceInfo(String noteId, int noteLength) {
		voiceLength = noteLength;
		voiceId = noteId;
		setVoiceLengthText(voiceLength);
	}

	/**
	 * Resolved once, when the class is initialized; the label for a length of 5 is "5" followed by
	 * this suffix.
	 */
	static final String secondsSuffix = ResourceHelper
			.getString(StringIds.label_seconds);
	
	@Override
	public void onClick(View view) {
		// isEmpty treats both null and "" as no note, so nothing is played.
		if (TextUtils.isEmpty(voiceId)) {
			AlertManager.getInstance().show(StringIds.hud_voice_note_play_failure);
			Logger.d("VoiceNoteId is null");
		} else {
			VoiceNoteManager.getInstance().playVoiceNoteNow(voiceId);
			
			// The view stays disabled, blocking repeat clicks, until PlayCompleteTask runs 1000 ms
			// later.
			setEnabled(false);
			postDelayed(new PlayCompleteTask(this), 1000);
		}
	}
	
	public void setDefaultText(String text) {
		this.defaultText = text;
		lengthView.setText(defaultText);
	}

	public void setVoiceLengthText(int length) {
		// A length of zero or less clears the label rather than showing "0".
		if (length > 0) {
			lengthView.setText(length + secondsSuffix);
		} else {
			lengthView.setText("");
		}

	}

	public int getVoiceLength() {
		return voiceLength;
	}

	
	final public void stopAnimation() {
		// The guard makes a call while not playing do nothing. frameAnimation must already exist,
		// which bindAnimation ensures.
		if (playing) {
			frameAnimation.stop();
			setVoiceLengthText(voiceLength);
			playing = false;
			// Frame 0 is the rest image, so the icon returns to its idle look.
			frameAnimation.selectDrawable(0);
		}
	}
	
	public final void startPlaying() {
		// The guard stops a second start from scheduling a second chain of ticks. The first
		// PlayTickTask runs 200 ms later on the loop handler.
		if (!playing) {
			playing = true;
			tickCount = 0;
			LoopHandler.getInstance().postDelayed(new PlayTickTask(this), 200);
		}
	}
}
