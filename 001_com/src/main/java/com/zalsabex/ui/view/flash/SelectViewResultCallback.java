package com.zalsabex.ui.view.flash;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.base.ResultCallback;

/**
 * The adjust screen saved a flash (1111, RESULT_OK with "flash_path"): the flash screen hands the
 * result on to the screen that opened it.
 */
class SelectViewResultCallback implements ResultCallback {
    final BBBaseActionView view;

    SelectViewResultCallback(BBBaseActionView view) {
        this.view = view;
    }

    @Override
    public void run(int resultCode, Object data) {
        Activity activity = view.getActivity();
        if (resultCode != Activity.RESULT_OK || activity == null)
            return;
        activity.setResult(Activity.RESULT_OK, (Intent) data);
        activity.finish();
    }
}
