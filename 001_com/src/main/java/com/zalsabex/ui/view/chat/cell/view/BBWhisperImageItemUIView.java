package com.zalsabex.ui.view.chat.cell.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.ixtefen.android.widget.BTextView;
import com.veltenex.app.AppContext;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.WhisperTimerManager;
import com.veltenex.manager.file.DownloadManager;

import java.io.File;

/**
 * A chat row holding a whisper photo: a lock with a hint until the photo is stored on the device,
 * then "hold to view": the photo shows only while the bubble is held down. The photo is stored
 * under the message key given at construction.
 */
public class BBWhisperImageItemUIView extends BBBaseItemUIView {

    /** Set by createItemView, which runs in the base constructor; they must have no initializer. */
    TextView hintView;
    private ImageView imageView;
    /** The key the photo is stored under. */
    final String message;
    private boolean ready;
    /** The whisper's timer (WhisperTimerManager's "message id;0;buddy id") and its seconds; none for null. */
    private String timerKey;
    private int timerSeconds;

    public BBWhisperImageItemUIView(Context context, int style, String messageKey) {
        super(context, style);
        message = messageKey;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected View createItemView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        int size = DensityUtil.dpToPx(120);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.icon_w_lock);
        frame.addView(imageView, new FrameLayout.LayoutParams(size, size));
        hintView = new BTextView(context);
        hintView.setTextSize(12);
        hintView.setGravity(Gravity.CENTER);
        hintView.setText(ResourceUtil.getString(R.string.hud_loading));
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(-2, -2);
        hintParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        frame.addView(hintView, hintParams);
        frame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!ready) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showPhoto(true);
                    // opened: its time runs, then the message is gone
                    if (timerKey != null) {
                        WhisperTimerManager.getInstance().startTimer(timerKey, timerSeconds);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    showPhoto(false);
                }
                return true;
            }
        });
        return frame;
    }

    private String storedPath() {
        return StoragePaths.getInstance().getImagePath(message);
    }

    private void showPhoto(boolean show) {
        if (show) {
            AppContext.getImageLoader().load(new File(storedPath())).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.icon_w_lock);
        }
    }

    /** Fetches the photo (at imageUrl) unless it is stored already; the thumbnail is not shown. */
    public void setImageUrl(String thumbnailUrl, String imageUrl) {
        showPhoto(false);
        if (StoragePaths.fileExists(storedPath())) {
            processWhisper(true);
            hintView.setText(ResourceUtil.getString(R.string.label_hold_to_view));
        } else {
            processWhisper(false);
            hintView.setText(ResourceUtil.getString(R.string.hud_loading));
            DownloadManager.getInstance().download(imageUrl, new WhisperImageSaveCallback(this));
        }
    }

    /** The timer that starts when the photo is first held. */
    public void setWhisperTimer(String key, int seconds) {
        timerKey = key;
        timerSeconds = seconds;
    }

    /** Whether the photo is stored, so holding the bubble shows it. */
    void processWhisper(boolean stored) {
        ready = stored;
    }
}
