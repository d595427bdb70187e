package com.veltenex.ui.control;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.PopupHelper;

/**
 * The box shown in the middle of the chat while a voice note is held: "Recording" while the finger
 * is on the button, the cancel hint once it slid away. The recorder itself is run by the chat.
 */
public final class VoiceRecordPopup {
    private final PopupHelper popup;
    private final TextView stateText;
    private boolean recording;

    public VoiceRecordPopup(Activity activity) {
        FrameLayout content = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.voicenote_record_view, null);
        stateText = new TextView(activity);
        content.addView(stateText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        popup = new PopupHelper(content, 0);
    }

    /**
     * True while the finger is on the hold button (the note will be sent), false once it left it
     * (releasing cancels the note).
     */
    public void setRecording(boolean recording) {
        this.recording = recording;
        stateText.setText(ResourceUtil.getString(recording ? R.string.bt_recording : R.string.hud_voice_cancelled));
    }

    public void showAtCenter(View anchor) {
        popup.show(anchor);
    }

    /**
     * The note ended: the box stops showing it as recording.
     */
    public void stopRecording() {
        recording = false;
        stateText.setText("");
    }

    public void close() {
        popup.dismiss();
    }
}
