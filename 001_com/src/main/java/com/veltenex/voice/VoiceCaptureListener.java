/*
 * Capture callback that appends each chunk it receives to the recorder's voice note builder, as an
 * item carrying the timestamp and the audio bytes.
 */
package com.veltenex.voice;

import LocalApp.AuthCache.BBVoiceNoteFormat;
import LocalApp.AuthCache.BBVoiceNoteFormat$BBVoiceNoteItem;
import LocalApp.AuthCache.BBVoiceNoteFormat$BBVoiceNoteItem$Builder;

import com.sellevel.jni.media.BBCaptureCallback;

import java.util.ArrayList;

final class VoiceCaptureListener implements BBCaptureCallback {

    final VoiceNoteRecorder recorder;

    VoiceCaptureListener(VoiceNoteRecorder voiceNoteRecorder) {
        recorder = voiceNoteRecorder;
    }

    @Override
    public final void OnGetCaptureData(int ts, byte[] data, int length, float scale) {
        synchronized (this) {
            BBVoiceNoteFormat$BBVoiceNoteItem$Builder item = new BBVoiceNoteFormat$BBVoiceNoteItem$Builder();
            // Holds the timestamp of the latest call, not the largest one seen.
            recorder.maxDuration = ts;
            item.Ts(ts);
            // okio copies the first length bytes, so the caller may reuse data after this returns.
            item.Content(okio.ByteString.of(data, 0, length));
            if (recorder.builder.Item == null) {
                recorder.builder.Item = new ArrayList<BBVoiceNoteFormat$BBVoiceNoteItem>();
            }
            recorder.builder.Item.add(item.build());
        }
    }
}
