/*
 * Drives the second registration step, where the user enters a verification code sent by SMS or
 * given by a phone call. Showing the view does one of two things: it submits a code handed in
 * through setBundleSMS, or it starts the resend cooldown. Submitting stores the code with
 * AuthSender, shows progress and schedules a NetworkErrorRunnable ten seconds later. Resend
 * requests run a background callable whose result is handled on the UI thread, and verifyMode
 * picks which cooldown startCallMeCountdown restarts. Countdowns tick on a private one-thread
 * executor or on LoopScheduler; onHideView cancels both and shuts the executor down, and
 * startResendCountdown replaces it.
 */
package com.zalsabex.ui.view.boarding;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.features.SecurityManager;
import com.zalsabex.auth.AuthSender;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.PopupHelper;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ViewUtils;

import bolts.Task;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BTRegistrationSecondStepView extends BBRegistrationBaseView {
    /**
     * Created on the first positive call cooldown and reused afterwards; it is posted on
     * LoopScheduler rather than on the executor.
     */
    private CallMeCountdownTimer callMeCountdown;
    /**
     * Created on the first positive SMS cooldown and reused afterwards; it ticks once per second
     * on scheduler.
     */
    private ResendCountdownTimer resendCountdown;
    EditText smsCodeField;
    /**
     * Handle of the running resend countdown; cancelCountdown interrupts it before a new run is
     * scheduled and when the view hides.
     */
    private Future countdownFuture;
    private long lastCallTime;
    /**
     * Reference time for the inbox scan: findSmsCodeSince stops at any message older than this and
     * accepts only messages strictly newer. onShowView sets it 21 seconds in the past.
     */
    private long lastSmsTime;
    /**
     * 0 selects the SMS cooldown and 1 the call cooldown in startCallMeCountdown; any other value
     * restarts nothing.
     */
    int verifyMode;
    /**
     * Non-null while a submitted code waits on its ten-second runnable; cancelPendingSms clears it
     * so the next submit can schedule a fresh one.
     */
    NetworkErrorRunnable pendingSmsTask;
    private ConfirmBoxCallback popupHolder = null;
    /**
     * When non-empty, onShowView fills this code in and submits it instead of starting the
     * countdown.
     */
    private String bundleSms = "";
    /**
     * One thread, so resend ticks never overlap; it is shut down in onHideView and rebuilt by
     * startResendCountdown.
     */
    private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);

    /**
     * When SecurityManager refuses, only a toast is shown and no times are recorded. Otherwise the
     * update date, SMS time and account are saved first, then PhoneVerificationCallable runs in
     * the background and VerificationSentHandler gets its result on the UI thread.
     */
    static void resendSms(BTRegistrationSecondStepView view) {
        // Set before the limit check, so even a refused request makes the next restart use the SMS
        // cooldown.
        view.verifyMode = 0;
        if (!SecurityManager.getInstance().isSmsAllowed()) {
            ToastManager.showToast(ResourceUtil.getString(R.string.alert_login_limits_exeeded));
        } else {
            SecurityManager.getInstance().recordUpdateDate();
            SecurityManager.getInstance().storeLastSmsTime();
            AuthSender.getInstance().saveCurrentAccount();
            Task.callInBackground(new PhoneVerificationCallable(view)).continueWith(new VerificationSentHandler(view), Task.UI_THREAD_EXECUTOR, null);
        }
    }

    /**
     * Shows the number with a leading plus sign for confirmation. The confirm button goes to
     * SendCodeClickListener and cancel to CancelDialogClickListener, both bound after the popup is
     * shown.
     */
    static void showCallConfirmPopup(BTRegistrationSecondStepView view) {
        ViewGroup popupView = (ViewGroup) view.getInflater().inflate(R.layout.bt_confirm_phone_popup, null, true);
        ViewUtils.setTextById(popupView, R.id.bt_popup_phone_number_display_field, "+" + AuthSender.getCurrentAccount());
        ViewUtils.setTextResById(popupView, R.id.intro_text, R.string.label_send_call_info);
        PopupHelper popup = new PopupHelper(popupView);
        popup.show(view.m_contentView);
        ViewUtils.setClickListenerById(popupView, R.id.confirm_btn, new SendCodeClickListener(view, popup));
        ViewUtils.setClickListenerById(popupView, R.id.cancel_btn, new CancelDialogClickListener(view, popup));
    }

    public BTRegistrationSecondStepView(Context context) {
        super(context);
    }

    protected int _getContentViewId() {
        return R.layout.bt_register_step_2;
    }

    // Returns the six-digit code of an SMS received within a minute after timestamp, or "" if none.
    public final String findSmsCodeSince(long timestamp) {
        String code = "";
        try {
            // End of the search window, 60000 ms after the start; a timestamp of 1000000 gives
            // dates 1000000 to 1060000, both ends included.
            long checked = timestamp + 60000;
            Uri inboxUri = Uri.parse("content://sms/inbox");
            ContentResolver cre = getContext() != null ? getContext().getContentResolver() : null;

            // Without a context there is no resolver, so the result is empty.
            if (cre == null) {
                return code;
            }
            Cursor smsCusor = null;
            String[] reqCols = {"address", "person", "date", "body", "type"};
            try {
                String where = "date >=" + timestamp + " AND " + "date <=" + checked;
                // Sorted newest first. A failing query leaves the cursor null, and the method then
                // returns an empty code.
                smsCusor = getContext().getContentResolver().query(inboxUri, reqCols, where, null, "date desc");
            } catch (Exception ex) {
            }

            boolean isReceived = false;
            if (smsCusor != null) {
                try {
                while (smsCusor.moveToNext() && !isReceived) {
                    String body = smsCusor.getString(smsCusor.getColumnIndex("body"));
                    long smsTime = smsCusor.getLong(smsCusor.getColumnIndex("date"));
                    // Rows come newest first, so the first row older than lastSmsTime means all
                    // later rows are older too, and the loop stops with no code.
                    if (smsTime < this.lastSmsTime) {
                        isReceived = true;
                        code = "";
                    }
                    // Only bodies that open with six digits count: "482913 is your code" yields
                    // "482913", while "Code: 482913" is skipped. A row dated exactly lastSmsTime
                    // is neither accepted nor ends the loop.
                    if (!isReceived && body != null && body.matches("^\\d{6}.*")) {
                        if (smsTime > this.lastSmsTime) {
                            Matcher matcher = Pattern.compile("^\\d{6}").matcher(body);
                            if (matcher.find()) {
                                isReceived = true;
                                code = matcher.group();
                            }
                        }
                    }
                }
                } finally {
                    // Closed in finally so the cursor is released even when reading a column
                    // throws.
                    smsCusor.close();
                }
            }
            if (!isReceived) {
                code = "";
            }
        } catch (SecurityException ex) {
            Logger.exception(ex);
            code = "";
        }
        return code;
    }

    /**
     * Numbers starting with 95 get a fixed hint. Any other number loads its hint in the
     * background, and VerificationHintHandler applies it on the UI thread.
     */
    public void onViewInit() {
        super.onViewInit();
        this.m_actionBar.setHomeAction(new ChangeNumberClickListener(this));
        this.m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_boarding_step_2_4));
        this.smsCodeField = findViewById(R.id.sms_code);
        this.smsCodeField.setOnFocusChangeListener(new FocusKeyboardListener(this));

        ViewUtils.setClickListenerById(this.m_contentView, R.id.continueBtn, new RetryClickListener(this));
        ViewUtils.setClickListenerById(this.m_contentView, R.id.resend_btn, new ConfirmClickListener(this));
        if (AuthSender.getCurrentAccount().startsWith("95")) {
            ViewUtils.setTextResById(this.m_contentView, R.id.sms_code_hint, R.string.bt_mm_otp_hint);
        } else {
            Task.callInBackground(new PhoneCodeCallable(this)).continueWith(new VerificationHintHandler(this), Task.UI_THREAD_EXECUTOR, null);
        }

        // The call buttons get listeners only when the user's country code occurs in the
        // phone_verify_regions setting, or in debug mode. The check is a substring test, so "TH"
        // matches "ID,TH,VN,PH".
        String country = LocaleHelper.getUserLocale().getCountry();
        String available = AppUpdateConfig.getInstance()._getString("phone_verify_regions", "ID,TH,VN,PH");
        boolean visible = false;
        if (!TextUtils.isEmpty(available) && available.contains(country)) {
            visible = true;
        } else {
            visible = SignatureVerifier.debugMode;
        }

        if (visible) {
            ViewUtils.setClickListenerById(this.m_contentView, R.id.phone_call_btn, new SecondStepActionClickListener(this));
            ViewUtils.setClickListenerById(this.m_contentView, R.id.callme_btn, new SecondStepSkipClickListener(this));
        } else {
            // GONE, so both buttons take no space in the layout.
            ViewUtils.setVisibilityById(this.m_contentView, R.id.phone_call_btn, View.GONE);
            ViewUtils.setVisibilityById(this.m_contentView, R.id.callme_btn, View.GONE);
        }
    }

    /**
     * Hides the progress overlay and cancels the ten-second runnable from submitSmsCode so it
     * cannot fire after verification has ended.
     */
    public final void cancelPendingSms() {
        _hideOp();
        if (this.pendingSmsTask != null) {
            LoopScheduler.getInstance().cancel(this.pendingSmsTask);
            this.pendingSmsTask = null;
        }
    }

    /**
     * Both reference times are set 21 seconds back, so a message that arrived up to 21 seconds
     * before the view appeared still counts as new.
     */
    public void onShowView() {
        super.onShowView();
        if (!TextUtils.isEmpty(this.bundleSms) && this.smsCodeField != null) {
            this.smsCodeField.setText(this.bundleSms);
            this.submitSmsCode();
        } else {
            this.startResendCountdown();
            this.lastSmsTime = TimeUtils.nowMillis() - 21000;
            this.lastCallTime = TimeUtils.nowMillis() - 21000;
        }
    }

    /**
     * Showing the view again depends on startResendCountdown building a new executor, because this
     * one is shut down here.
     */
    public void onHideView() {
        super.onHideView();
        if (resendCountdown != null) {
            resendCountdown.cancelRunnable();
        }
        if (callMeCountdown != null) {
            callMeCountdown.cancelRunnable();
        }

        cancelCountdown();
        scheduler.shutdownNow();
    }

    /**
     * Accepts any non-empty text that is not exactly seven digits: "123456" is stored and
     * submitted, while "1234567" or "" only shows a format toast. The runnable is scheduled only
     * when none is pending, so repeated taps do not stack timers.
     */
    final void submitSmsCode() {
        String code = this.smsCodeField.getText().toString();
        if (!TextUtils.isEmpty(code) && !code.matches("^[0-9]{7}")) {
            AuthSender.getInstance();
            AuthSender.setSmsCode(code);
            this._displayOp(ResourceUtil.getString(R.string.sms_verification_in_action), false);
            if (this.pendingSmsTask == null) {
                this.pendingSmsTask = new NetworkErrorRunnable(this);
                LoopScheduler.getInstance().schedule(this.pendingSmsTask, 10000);
            }
        } else {
            ToastManager.showToast(ResourceUtil.getString(R.string.label_invalid_verification_code_format));
        }
    }

    /**
     * The progress overlay and keyboard are cleared before the error popup appears; its OK button
     * dismisses it through DismissDialogClickListener.
     */
    public final void showVerificationError() {
        this._hideOp();
        KeyboardUtils.hideSoftInput(this.smsCodeField);
        ViewGroup view = (ViewGroup) this.getInflater().inflate(R.layout.bt_register_verification_error_popup, null, true);
        PopupHelper popup = new PopupHelper(view);
        popup.show(this.m_contentView);
        ViewUtils.setClickListenerById(view, R.id.ok_btn, new DismissDialogClickListener(this, popup));
    }

    /**
     * With cooldown seconds left, the single timer is rebound to that value and run every 1000 ms
     * from now. Any earlier run is removed and cancelled first, so only one countdown ticks. With
     * no time left, the resend and call buttons are enabled and the resend label is restored.
     */
    private void startResendCountdown() {
        int remaining = SecurityManager.getInstance().getSmsCooldownSeconds();
        if (remaining > 0) {
            if (resendCountdown == null) {
                resendCountdown = new ResendCountdownTimer(this, remaining, R.id.resend_btn);
            }
            resendCountdown.enableRunnable();
            resendCountdown.bindButtons(remaining, R.id.resend_btn);
            resendCountdown.enableRunnable();
            // A shut-down executor rejects new tasks, and onHideView shuts this one down, so it is
            // replaced here.
            if (scheduler.isShutdown()) {
                scheduler = new ScheduledThreadPoolExecutor(1);
            }
            scheduler.remove(resendCountdown);
            cancelCountdown();
            countdownFuture = scheduler.scheduleAtFixedRate(resendCountdown, 0, 1000, TimeUnit.MILLISECONDS);
        } else {
            TextView resBtn = m_contentView.findViewById(R.id.resend_btn);
            TextView callBtn = m_contentView.findViewById(R.id.phone_call_btn);
            callBtn.setEnabled(true);
            resBtn.setEnabled(true);
            resBtn.setText(ResourceUtil.getString(R.string.label_resend));
        }
    }

    /**
     * The handle is kept after cancelling; cancelling an already cancelled future has no further
     * effect.
     */
    final void cancelCountdown() {
        if (countdownFuture != null) {
            countdownFuture.cancel(true);
        }
    }

    public void setBundleSMS(String sms) {
        this.bundleSms = sms;
    }

    /**
     * For calls, the reused timer is rebound and cancelled on LoopScheduler before being posted,
     * so at most one copy is queued. With no call cooldown left, the call-me button is enabled
     * with its normal label.
     */
    public final void startCallMeCountdown() {
        if (verifyMode == 0) {
            startResendCountdown();
        } else if (verifyMode == 1) {
            int remaining = SecurityManager.getInstance().getCallCooldownSeconds();
            if (remaining > 0) {
                if (callMeCountdown == null) {
                    callMeCountdown = new CallMeCountdownTimer(this, remaining, R.id.callme_btn);
                }
                callMeCountdown.enableRunnable();
                callMeCountdown.bindButton(remaining, R.id.callme_btn);
                LoopScheduler.getInstance().cancel(callMeCountdown);
                LoopScheduler.getInstance().post(callMeCountdown);
            } else {
                TextView callMe = m_contentView.findViewById(R.id.callme_btn);
                callMe.setEnabled(true);
                callMe.setText(ResourceUtil.getString(R.string.bt_callme));
            }
        }
    }

}
