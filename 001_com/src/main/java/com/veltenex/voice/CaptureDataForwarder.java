/*
 * Capture callback for live calls. Each captured buffer is logged with its length and handed
 * straight to the call media session for sending; the float argument is ignored.
 */
package com.veltenex.voice;

import com.veltenex.media.CallMediaSession;
import com.veltenex.log.Logger;
import com.sellevel.jni.media.BBCaptureCallback;

final class CaptureDataForwarder implements BBCaptureCallback {
    final VoiceMediaController owner;

    CaptureDataForwarder(VoiceMediaController owner) {
        this.owner = owner;
    }

    public final void OnGetCaptureData(int i, byte abyte0[], int j, float f) {
        Logger.d("Get CaptureData:%d", j);
        CallMediaSession.getInstance().sendAudio(i, abyte0, j);
    }
}
