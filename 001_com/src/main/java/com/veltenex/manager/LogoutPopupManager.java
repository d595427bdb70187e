/*
 * Keeps a weak reference to the current activity. It uses that activity to start the one named
 * BTCallingVoiceActivity with user id and status extras, and to show non-cancelable error popups
 * built from one layout. A popup from showErrorPopup resets logout state on confirm, while one
 * from showLibraryErrorPopup exits the process; with no activity held, both exit at once instead.
 * setActivity has to be called with a live activity first, and the weak reference lets that
 * activity be collected even if it is never cleared.
 */
package com.veltenex.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.resource.Id;
import com.zalsabex.resource.LayoutRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.core.ActivityRouter;
import com.veltenex.ui.control.ContentDialogWrapper;

import java.lang.ref.WeakReference;

public final class LogoutPopupManager {
    private static LogoutPopupManager instance = new LogoutPopupManager();
    /**
     * Weak so this singleton does not keep a destroyed activity alive.
     */
    private WeakReference<Activity> activityRef;

    public static LogoutPopupManager getInstance() {
        return instance;
    }

    private LogoutPopupManager() {
    }

    public final void setActivity(Activity activity) {
        if (activity == null) {
            activityRef = null;
        } else {
            activityRef = new WeakReference(activity);
        }
    }

    private Activity getActivity() {
        return activityRef != null && activityRef.get() != null ? activityRef.get() : null;
    }

    public final void openCallingVoice(int i, int j) {
        Activity activity = getActivity();
        if (activity == null) {
            Logger.log("App not active");
        } else {
            Intent intent = new Intent();
            intent.putExtra("userid", i);
            intent.putExtra("status", j);
            ActivityRouter.getInstance().startActivityByName("BTCallingVoiceActivity", intent, activity);
        }
    }

    public final void showLoginErrorOtherDevice() {
        showErrorPopup(StringRes.hud_login_error_other_device);
    }

    public final void showErrorPopup(int i) {
        Activity activity = getActivity();
        if (activity == null) {
            Logger.log("App not active");
            // No activity means nowhere to show the popup, so the process ends after pending
            // finalizers are run.
            System.runFinalization();
            System.exit(0);
            return;
        }
        // With a null parent the attach flag has no effect and the inflated root gets no parent
        // layout params.
        ViewGroup viewgroup = (ViewGroup)getActivity().getLayoutInflater().inflate(LayoutRes.bt_on_logout_popup, null, true);
        ((TextView)viewgroup.findViewById(Id.error_message_text)).setText(ResourceUtil.getString(i));
        ContentDialogWrapper dialogwrapper = new ContentDialogWrapper(activity, viewgroup);
        dialogwrapper.showNotCancelable();
        ViewUtils.setClickListenerById(viewgroup, Id.confirm_btn, new LogoutConfirmListener(this, dialogwrapper));
    }

    public final void showLibraryErrorPopup() {
        Activity activity = getActivity();
        if (activity == null) {
            System.exit(0);
            return;
        }
        ViewGroup viewgroup = (ViewGroup)LayoutInflater.from(activity).inflate(LayoutRes.bt_on_logout_popup, null, true);
        ((TextView)viewgroup.findViewById(Id.error_message_text)).setText(Html.fromHtml(ResourceUtil.getString(StringRes.text_on_library_error)));
        ContentDialogWrapper dialogwrapper = new ContentDialogWrapper(activity, viewgroup);
        dialogwrapper.showNotCancelable();
        ViewUtils.setClickListenerById(viewgroup, Id.confirm_btn, new LogoutExitListener(this, dialogwrapper));
    }

	/**
	 * Only an Activity, or a ContextWrapper whose direct base is one, can be reported dead by
	 * finishing; any other context, null included, counts as alive.
	 */
	public static boolean isActivityAlive(Context context) {
	    if (context instanceof Activity) return !((Activity) context).isFinishing();
	    if (context instanceof ContextWrapper) {
	        Context base = ((ContextWrapper) context).getBaseContext();
	        if (base instanceof Activity) return !((Activity) base).isFinishing();
	    }
	    return true;
	}

    /**
     * Public twin of getActivity, null when none is set or it was collected.
     */
    public final Activity getCurrentActivity() {
        return activityRef != null && activityRef.get() != null ? activityRef.get() : null;
    }
}
