/*
 * Second step of linking a phone: the user enters the SMS code sent for the number passed in and
 * taps continue. ContinueButtonClickListener arms resendRunnable, a ServerNoResponseTask, and
 * sends the bind request. Either the bind result listener or the SMS error listener then hides the
 * overlay and cancels that task. On show, a resend countdown runs if SecurityManager reports
 * cooldown seconds; otherwise the resend button is enabled at once.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.SecurityManager;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.KeyboardUtils;

public class BTPhoneValidateView extends BBBaseCloseActionView{

    protected EditText codeField;
    protected String phoneNumber;
    /**
     * Boxed flag passed on unchanged as the rebind argument of the bind request.
     */
    protected Boolean forceRebind;
    private Button continueButton;
    private ResendCountdownTask resendTask;
    private Listener smsListener;
    private MainThreadListener bindListener;
    /**
     * Shared with both listeners so that whichever answer comes first can cancel the no-response
     * toast.
     */
    DelayedTask resendRunnable;


    public BTPhoneValidateView(Context context, String phone, boolean rebind) {
        super(context);
        this.smsListener = new SmsVerificationCallback(this);
        this.bindListener = new AccountBindEventHandler(this);
        this.resendRunnable = new ServerNoResponseTask(this);
        this.phoneNumber = phone;
        this.forceRebind = rebind;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_register_step_2;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        this.setCaption(ResourceUtil.getString(R.string.label_link_phone_number_caption));
        m_actionBar.setHomeAction(new ValidateHomeClickListener(this));
        continueButton = (Button) this.findViewById(R.id.continueBtn);
        codeField = (EditText) this.findViewById(R.id.sms_code);
        // The continue handler reads codeField on every click, so the field is looked up before
        // the listener is attached.
        continueButton.setOnClickListener(new ContinueButtonClickListener(this));
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // Positive seconds start a ResendCountdownTask that keeps the button disabled while it
        // counts down; zero or negative enables the button now.
        int seconds = SecurityManager.getInstance().getSmsCooldownSeconds();
        if (seconds > 0) {
            resendTask = (new ResendCountdownTask(this, seconds, R.id.resend_btn));
            LoopScheduler.getInstance().schedule(resendTask);
        } else {
            TextView resendBtn = (TextView) this.m_contentView.findViewById(R.id.resend_btn);
            resendBtn.setEnabled(true);
            resendBtn.setText(ResourceUtil.getString(R.string.label_resend));
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // SMS errors arrive as the error codes ErrorInfoHandler hands on, bind results on the network bus.
        // onFreeBBNotification must remove both using these same instances.
        ChatManagerHolder.getInstance().getDefaultErrorHandler().addListener(this.smsListener);
        this.register("account_bind_result", this.bindListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        this.unregister("account_bind_result", this.bindListener, BusType.NETWORK_BUS);
        ChatManagerHolder.getInstance().getDefaultErrorHandler().removeListener(this.smsListener);
    }

    @Override
    public void onDestroy() {
        KeyboardUtils.hideSoftInput(codeField);
        super.onDestroy();
    }
}
