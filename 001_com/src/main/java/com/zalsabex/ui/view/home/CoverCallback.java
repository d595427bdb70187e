/*
 * Picker result callback for the home activity: it finds the cover control by id in the current
 * layout and passes the request code and result to it, doing nothing when the view is absent.
 */
package com.zalsabex.ui.view.home;

import com.zalsabex.R;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.control.BBCoverControl;

final class CoverCallback implements ResultCallback {
    final BTHomeMenuActivity activity;

    CoverCallback(BTHomeMenuActivity a) {
        activity = a;
    }

    @Override
    public final void run(int requestCode, Object result) {
        BBCoverControl coverControl = (BBCoverControl) activity.findViewById(R.id.dl_cover);
        if (coverControl != null) {
            coverControl.handleResult(requestCode, result);
        }
    }
}
