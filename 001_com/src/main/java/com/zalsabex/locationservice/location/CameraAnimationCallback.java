/*
 * Clears the select view's isAnimating flag when a camera animation ends, whether it finishes or
 * is cancelled, so SelectViewCameraChangeListener reacts to camera moves again.
 */
package com.zalsabex.locationservice.location;

import com.google.android.gms.maps.GoogleMap;

final class CameraAnimationCallback implements GoogleMap.CancelableCallback {
    final BBMapLocationSelectView selectView;

    CameraAnimationCallback(BBMapLocationSelectView view) {
        this.selectView = view;
    }

    public final void onFinish() {
        this.selectView.isAnimating = false;
    }

    public final void onCancel() {
        this.selectView.isAnimating = false;
    }
}
