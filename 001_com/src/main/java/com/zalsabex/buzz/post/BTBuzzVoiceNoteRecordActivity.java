package com.zalsabex.buzz.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.manager.VoiceNoteManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.voice.AudioChunk;
import com.veltenex.voice.VoiceNoteRecorder;

/**
 * Records a voice note for a buzz: hold the record button to speak, let go to finish. The note is
 * stored under its key and the screen given as "redirect_intent" (the voice post screen) is
 * opened with the note's key and length in seconds.
 */
public class BTBuzzVoiceNoteRecordActivity extends BBBaseActionActivity
{
    public static final String REDIRECT_INTENT = "redirect_intent";

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        setContentView(View.inflate(this, R.layout.buzz_voicenote_record_view, null));
        findViewById(R.id.btn_record).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        VoiceNoteRecorder.getInstance().startRecording();
                        return true;
                    case MotionEvent.ACTION_UP:
                        onRecordFinished(VoiceNoteRecorder.getInstance().finishRecording());
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        VoiceNoteRecorder.getInstance().stopRecording();
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * The chunk's length is in milliseconds; a note shorter than a second is dropped.
     */
    final void onRecordFinished(AudioChunk chunk)
    {
        int seconds = chunk.length / 1000;
        if (seconds <= 0)
        {
            return;
        }
        String voiceNoteId = VoiceNoteManager.getInstance().saveVoiceNoteBytes(chunk.data);
        Intent redirect = getIntent().getParcelableExtra(REDIRECT_INTENT);
        if (redirect != null)
        {
            redirect.putExtra(BTBuzzPostActivity.VOICE_NOTE_ID, voiceNoteId);
            redirect.putExtra(BTBuzzPostActivity.VOICE_NOTE_LENGTH, seconds);
            startActivity(redirect);
        }
        finish();
    }

    @Override
    protected void onDestroy()
    {
        VoiceNoteRecorder.getInstance().stopRecording();
        super.onDestroy();
    }
}
