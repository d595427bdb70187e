/*
 * Drives the password login step: it reads the password field, validates it locally, and hands
 * valid passwords to AuthSender while showing a pending indicator guarded by a 10-second timeout.
 * cancelPending is the single teardown path for that pending state and is reached from login
 * errors, from the phone-confirm popup and from hiding the view. Static helpers that take the view
 * as an argument let the listener classes submit the password or show a phone-confirmation popup.
 * The password field reference is refreshed on show and cleared on hide.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.auth.AuthSender;
import com.zalsabex.features.PasswordManager;
import com.veltenex.log.RunnableController;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.alert.AlertManager;
import com.veltenex.ui.base.PopupHelper;
import com.veltenex.ui.control.KeyboardUtils;

public class BTPwPanelView extends BBRegistrationBaseView
{
    /**
     * Package-private so the static helpers can reach it; it is null after onHideView, which is
     * why submitPassword checks it before reading.
     */
    EditText passwordField;
    /**
     * Created lazily in startPending and reused afterwards; cancelPending removes it from the loop
     * handler and nulls it.
     */
    private RunnableController timeoutTask;
    /**
     * Reset to false each time a validated password is submitted.
     */
    boolean pwdVerified = false;
    
    static void submitPassword(BTPwPanelView view)
    {
        if (view.passwordField != null && view.passwordField.getText() != null)
        {
            String password = view.passwordField.getText().toString();
            // Only passwords accepted by PasswordManager start the pending state; a rejected one
            // shows the incorrect-password alert and nothing is sent.
            if (PasswordManager.isValidPassword(password))
            {
                view.startPending();
                view.pwdVerified = false;
                AuthSender.getInstance();
                AuthSender.savePasswordAccount(password);
            }
            else
            {
                AlertManager.getInstance().showMessage(ResourceHelper.getString(R.string.alert_error_incorrect_password));
            }
        }
    }
    
    static void showConfirmPhonePopup(BTPwPanelView view)
    {
        ViewGroup popup = (ViewGroup) view.getInflater().inflate(R.layout.bt_confirm_phone_popup, null, true);
        ((TextView) popup.findViewById(R.id.bt_popup_phone_number_display_field)).setText("+" + AuthSender.getCurrentAccount());
        PopupHelper dialog = new PopupHelper(popup);
        // The popup is anchored on the content view, and both buttons receive the dialog so they
        // can act on this same popup.
        dialog.show(view.m_contentView);
        ViewHelper.setClickListener(popup, R.id.confirm_btn, new PhoneConfirmListener(view, dialog));
        ViewHelper.setClickListener(popup, R.id.cancel_btn, new PhoneCancelListener(view, dialog));
    }
    
    public BTPwPanelView(Context context)
    {
    	super(context);
    }
    
    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_pwd_login;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        passwordField = (EditText) findViewById(R.id.pw_code);
        m_actionBar.setHomeAction(new PwPanelHomeAction(this));
        passwordField.setOnFocusChangeListener(new PwFocusChangeListener(this));
        ViewHelper.setClickListener(this, R.id.continueBtn, new ContinueClickListener(this));
        ViewHelper.setClickListener(this, R.id.switch_sms, new SwitchSmsClickListener(this));
    }
    
    @Override
    public void onShowView()
    {
        super.onShowView();
        // The field is looked up again because onHideView sets it to null, and the view can be
        // shown again afterwards.
        passwordField = (EditText) findViewById(R.id.pw_code);
        // The delayed runnable runs 500 ms later, after the view has been shown.
        LoopHandler.getInstance().postDelayed(new ShowKeyboardRunnable(this), 500);
    }

    public final void cancelPending()
    {
        // The progress display is hidden first, then any queued timeout is removed so it cannot
        // fire after the pending state has ended.
        _hideOp();
        if (timeoutTask != null)
        {
            LoopHandler.getInstance().removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }
    
    public final void showLoginError(int errorId)
    {
        // Codes 3 and 32 share the incorrect-password alert, 1 means no such account and 96 means
        // the change limit was exceeded; any other code shows no alert but still ends the pending
        // state.
        switch(errorId)
        {
        	case 3:
        	case 32:
	            AlertManager.getInstance().show(R.string.alert_error_incorrect_password);
	            break;
	        case 1:
	            AlertManager.getInstance().show(R.string.alert_error_account_not_exist);
	            break;
            case 96:
                AlertManager.getInstance().show(R.string.alert_change_password_exceed_limit);
                break;
        }
        cancelPending();
    }
    
    public final void startPending()
    {
        KeyboardUtils.hideSoftInput(passwordField);
        if(timeoutTask == null)
        {
            timeoutTask = new RunnableController(this);
        }
        // The controller is re-enabled on every start, so a controller left from an earlier
        // pending cycle becomes active again before it is posted.
        timeoutTask.enableRunnable();
        _displayOp("", false);
        // 10 * 1000 ms gives a 10-second timeout for the login response.
        LoopHandler.getInstance().postDelayed(timeoutTask, 10 * 1000);
    }

    
    public final void showPhoneConfirm(final String phone)
    {
    	// The pending state is cleared before the popup opens so the progress overlay and timeout
    	// do not outlive the request.
    	cancelPending();
    	final ViewGroup view = (ViewGroup) getInflater().inflate(R.layout.bt_inform_phone_popup, null, true);
    	final TextView phoneText = (TextView) view.findViewById(R.id.phone_number);
    	
    	String phoneNumber = PhoneRegionHelper.formatPhoneNumber(phone);
    	// The digits after the first space, except for the last three, are masked, so the
    	// formatted number must have at least three characters. For "+65 9123 4567",
    	// firstSpaceIndex is 4 and endWith is 10, giving "+65 " + "XXXXX" + "567". With no space,
    	// indexOf returns -1, so the prefix is empty.
    	int firstSpaceIndex = phoneNumber.indexOf(" ") + 1;
		int endWith = phoneNumber.length() - 3;
		StringBuilder sb = new StringBuilder();
		sb.append(phoneNumber.substring(0, firstSpaceIndex));
		sb.append("XXXXX");
		sb.append(phoneNumber.substring(endWith));
		phoneNumber = sb.toString();
		phoneText.setText(phoneNumber);
		
		
    	final PopupHelper dialog = new PopupHelper(view);
    	dialog.show(m_contentView);
    	ViewHelper.setClickListener(view, R.id.confirm_btn, new InformConfirmListener(this, dialog));
    }
    
    @Override
    public void onHideView()
    {
        super.onHideView();
        // Cancelling here keeps the 10-second timeout from firing after the view is hidden.
        cancelPending();
        passwordField = null;
    }
}
