/*
 * Confirm action of the call-verification popup. After closing the popup it checks the SMS
 * allowance, records timing data in SecurityManager, requests a verification call for the current
 * account and arms a ten-second network error timeout. When the allowance is used up, it only
 * shows a limits-exceeded toast.
 */
package com.zalsabex.ui.view.boarding;

import android.text.TextUtils;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.SecurityManager;
import com.zalsabex.auth.AuthSender;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.LoginManager2;
import com.veltenex.ui.base.PopupHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class SendCodeClickListener implements View.OnClickListener {

    final BTRegistrationSecondStepView stepView;
    final PopupHelper dialog;

    SendCodeClickListener(BTRegistrationSecondStepView bTRegistrationSecondStepView, PopupHelper popupHelper) {
        this.stepView = bTRegistrationSecondStepView;
        this.dialog = popupHelper;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        if (SecurityManager.getInstance().isSmsAllowed()) {
            this.stepView.verifyMode = 1;
            SecurityManager.getInstance().recordUpdateDate();
            SecurityManager.getInstance().storeLastSmsTime();
            SecurityManager instance = SecurityManager.getInstance();
            // Comma separated history of the last (at most 10) call timestamps
            String _getString = instance._getString("updateCallDateList", "");
            // An empty history starts with the current Unix time as its only entry.
            if (TextUtils.isEmpty(_getString)) {
                instance._setString("updateCallDateList", Integer.toString(TimeUtils.currentUnixSeconds()));
            } else {
                List arrayList = new ArrayList();
                arrayList.addAll(Arrays.asList(_getString.split(",")));
                // Appends the current time while keeping at most 10 entries. With 10 stored, the
                // entries shift left by one, the oldest drops off and now goes last; with 3
                // stored, now becomes the fourth entry.
                int min = Math.min(arrayList.size(), 10);
                int i;
                if (min == 10) {
                    for (i = 0; i < min - 1; i++) {
                        arrayList.set(i, (String) arrayList.get(i + 1));
                    }
                    arrayList.set(min - 1, Integer.toString(TimeUtils.currentUnixSeconds()));
                } else {
                    arrayList.add(min, Integer.toString(TimeUtils.currentUnixSeconds()));
                    min++;
                }
                // Joins the first min entries back together with commas and no trailing comma, so
                // a longer stored list is cut to 10.
                String joined = "";
                for (i = 0; i < min; i++) {
                    joined = joined + ((String) arrayList.get(i));
                    if (i != min - 1) {
                        joined = joined + ",";
                    }
                }
                instance._setString("updateCallDateList", joined);
            }
            SecurityManager.getInstance().storeLastCallTime();
            this.stepView._displayOp(ResourceUtil.getString(R.string.label_checking), true);
            LoginManager2.getInstance().enableReconnect(true);
            // Earlier verification state is cleared before the new call request goes out.
            AuthSender.clearVerificationState();
            AuthSender.requestCallVerification(AuthSender.getCurrentAccount());
            // Schedules the timeout only if none is pending, so repeated confirms within ten
            // seconds share one NetworkErrorRunnable, which clears the field when it runs.
            if (this.stepView.pendingSmsTask == null) {
                this.stepView.pendingSmsTask = new NetworkErrorRunnable(this.stepView);
                LoopScheduler.getInstance().schedule(this.stepView.pendingSmsTask, 10000);
                return;
            }
            return;
        }
        ToastManager.showToast(ResourceUtil.getString(R.string.alert_login_limits_exeeded));
    }
}
