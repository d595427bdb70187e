/*
 * Previews a flash made from selected images and lets the user set its speed and save it.
 * onViewInit shows a wait message, posts a background image load and builds a looping
 * FrameAnimation on the preview image. The seek bar changes the frame interval, and the save paths
 * stop the animation and post a background save task. The image list and album flag come from the
 * constructor bundle and can be written to or read from a Bundle.
 */
package com.zalsabex.ui.view.flash;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.zalsabex.R;
import com.veltenex.loop.BackgroundLoop;
import com.veltenex.util.ResUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ControlListener;

import java.util.ArrayList;

public class BBFlashAdjustView extends BBBaseCloseActionView implements SeekBar.OnSeekBarChangeListener {
	ImageView previewImage;	
	FrameAnimation frameAnimation;		
	/**
	 * Starts at 340, the same value onProgressChanged gives for progress 40.
	 */
	int frameInterval = 340;
	private boolean layoutDone = false;
	ArrayList<String> selectedImages;
	boolean fromAlbum = false;

	// Stops the preview and saves the flash in the background
	static void startSave(BBFlashAdjustView view) {
		view._displayOp(ResUtil.getString(R.string.label_please_wait), false);
		view.frameAnimation.stop();
		BackgroundLoop.getInstance().post(new FlashSaveTask(view));
	}

	public BBFlashAdjustView(Context context, Bundle extra) {		
		super(context);
		selectedImages = extra.getStringArrayList("flash_selected_images");
		fromAlbum = extra.getBoolean("flash_from_album");
	}

	@Override
	protected int _getContentViewId() {		
		return R.layout.bt_flash_adjust_view;
	}

        
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // On the first layout only, makes the preview a square as wide as this view (r - l);
            // later layouts keep those params.
            super.onLayout(changed, l, t, r, b);
            if (!layoutDone)
            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(r - l, r - l);
                previewImage.setLayoutParams(params);
                layoutDone = true;
            }
        }

	@Override
	public void onViewInit() {
		super.onViewInit();
		_displayOp(ResUtil.getString(R.string.label_please_wait), false);	
		previewImage = (ImageView)findViewById(R.id.img_preview);
		frameAnimation = new FrameAnimation(this);
		ImageLoadTask loadingTask = new ImageLoadTask(this);
		BackgroundLoop.getInstance().post(loadingTask);
		frameAnimation.setOneShot(false);	
		
		_addActionButton(new ActionButtonListener(this));
		
		SeekBar speedBar = (SeekBar)findViewById(R.id.seekbar_speed);
		speedBar.setOnSeekBarChangeListener(this);		
		// The listener is set first, so this progress change runs onProgressChanged and the
		// interval is recomputed from the new progress.
		speedBar.incrementProgressBy(10);
		
		Button saveBtn = (Button)findViewById(R.id.btn_save);
		saveBtn.setOnClickListener(new SaveClickListener(this));
	}
		
	private ControlListener actionListener = new FlashActionListener(this);
	
	
	/**
	 * Uses the same keys the constructor reads, so the bundle written here works with restoreState
	 * or as extras for a new view.
	 */
	public final void saveState(Bundle outState){
		outState.putStringArrayList("flash_selected_images", selectedImages);
		outState.putBoolean("flash_from_album", fromAlbum);
	}
	public final void restoreState(Bundle inState){
		selectedImages = inState.getStringArrayList("flash_selected_images");
		fromAlbum = inState.getBoolean("flash_from_album");
	}
	
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Maps progress 0 to 100 linearly onto 500 down to 100. For example, progress 50 gives 500
		// - 200 = 300, and progress 100 gives 100.
		int newInterval = 500 - (progress*400)/100;
		frameInterval = newInterval;
		frameAnimation.setFrameInterval(newInterval);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}	
	
	@Override
	public void onDestroy()
	{
		// Clears the drawable and stops the animation before dropping it; frameAnimation is null
		// afterwards, so onProgressChanged must not run after this.
		previewImage.setImageDrawable(null);
		frameAnimation.stop();
		frameAnimation = null;
		super.onDestroy();
	}
}
