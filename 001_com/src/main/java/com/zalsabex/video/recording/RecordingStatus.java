/*
 * Names five recording stages: init, started, ongoing, paused and end.
 */
package com.zalsabex.video.recording;

enum RecordingStatus {
    RECORDING_STATUS_INIT,
    RECORDING_STATUS_STARTED,
    RECORDING_STATUS_ONGOING,
    RECORDING_STATUS_PAUSED,
    RECORDING_STATUS_END
}
