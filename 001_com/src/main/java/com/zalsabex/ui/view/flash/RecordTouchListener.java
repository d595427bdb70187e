package com.zalsabex.ui.view.flash;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hold to record: a press on the record button starts recording, its release (or a cancel) stops
 * it. Touches that neither start nor belong to a recording pass on.
 */
final class RecordTouchListener implements View.OnTouchListener {
    final BBFlashRecordView view;

    RecordTouchListener(BBFlashRecordView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View button, MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            if (!BBFlashRecordView.isTouchInside(view, button, event))
                return false;
            BBFlashRecordView.startRecording(view);
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (!view.recording)
                return false;
            BBFlashRecordView.stopRecording(view);
            return true;
        default:
            return view.recording;
        }
    }
}
