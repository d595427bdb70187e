package com.zalsabex.bars.ui.widgets;

import android.app.Activity;
import android.view.View;

import com.zalsabex.bars.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;

import java.lang.ref.WeakReference;

/**
 * Tells the user that what the screen shows is gone on the server (the server's error 16 bar, 17
 * thread, 18 post; anything else as a general error), with a single confirm button that closes
 * the screen when asked to.
 */
public class BTBarDeletedWarningBox extends ConfirmBox implements ConfirmBoxCallback {

    private final WeakReference<Activity> mActivity;
    private final boolean mFinishActivity;

    public BTBarDeletedWarningBox(Activity activity, int errorCode, boolean finishActivity) {
        super(activity, messageOf(errorCode));
        mActivity = new WeakReference<Activity>(activity);
        mFinishActivity = finishActivity;
        setCancelButtonVisibility(View.GONE);
        setCallback(this);
    }

    private static String messageOf(int errorCode) {
        switch (errorCode) {
            case 16:
                return ResourceUtil.getString(R.string.label_bar_notification_bar_not_found);
            case 17:
                return ResourceUtil.getString(R.string.label_bar_notification_thread_not_found);
            case 18:
                return ResourceUtil.getString(R.string.label_bar_notification_post_not_found);
            default:
                return ResourceUtil.getString(R.string.alert_error);
        }
    }

    /** Shows the box over the activity, unless the activity is gone. */
    public void show() {
        Activity activity = mActivity.get();
        if (activity != null && !activity.isFinishing()) {
            showAtCenter(activity.getWindow().getDecorView());
        }
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        dismiss();
        Activity activity = mActivity.get();
        if (mFinishActivity && activity != null) {
            activity.finish();
        }
    }
}
