/*
 * Turns a finger-down on the preview into a one-shot tap-to-focus: focus and metering areas are
 * built around the touch point, auto focus mode is applied, and an autofocus cycle runs whose
 * callback is ContinuousFocusCallback.
 */
package com.ixtefen.rtmp_client;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

final class FocusTouchListener implements View.OnTouchListener {
    final CameraRecorder owner;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (!this.owner.autoFocusSupported || this.owner.camera == null) {
            return false;
        }
        // Only the initial down event starts focusing; moves and ups pass through unconsumed.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        int viewWidth = v.getWidth();
        int viewHeight = v.getHeight();
        Camera.Parameters params = owner.camera.getParameters();
        // Without focus areas the touch is still consumed but nothing changes.
        if (params.getMaxNumFocusAreas() == 0) {
            return true;
        }
        // Any running focus cycle is cancelled before new areas are applied.
        this.owner.camera.cancelAutoFocus();
        Rect focusArea = owner.computeFocusRect(event.getX(), event.getY(), viewWidth, viewHeight, 300, 1.0f);
        // The metering area is the same centre with a side of 450 instead of 300, both at the
        // maximum weight of 1000.
        Rect meteringArea = owner.computeFocusRect(event.getX(), event.getY(), viewWidth, viewHeight, 300, 1.5f);
        params.setFocusMode("auto");
        params.setFocusAreas(
                Arrays.asList(new Camera.Area(focusArea, 1000)));
        params.setMeteringAreas(
                Arrays.asList(new Camera.Area(meteringArea, 1000))
        );
        this.owner.camera.setParameters(params);
        this.owner.camera.autoFocus(new ContinuousFocusCallback(owner));
        return true;
    }

    FocusTouchListener(CameraRecorder owner) {
        super();
        this.owner = owner;
    }
}
