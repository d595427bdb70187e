/*
 * Facebook variant of the verification screen. It shows the user name, routes the verify button to
 * the activity's Facebook login, and shows a warning popup when verification fails. canVerify
 * sends the delete-account request with the current Facebook access token and current account.
 * When sending fails, it shows a network toast.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookManager;
import com.zalsabex.auth.AuthSender;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.base.PopupHelper;

public class BTRegistrationVerifyFacebookView extends BTRegistrationVerifyBaseView {
 
    private String userName;
    private boolean verified;
    private View.OnClickListener verifyClickListener = new FacebookVerifyClickListener(this);
    
    /**
     * verified receives the verifyOnly flag passed in by the activity.
     */
    public BTRegistrationVerifyFacebookView(Context context, boolean verified, String userName) {
		super(context);
		this.userName = userName;
		this.verified = verified;
	}
    
    @Override
    protected final boolean canVerify () {
        // sends the account delete request with the current Facebook token
        String accessToken = FacebookManager.getInstance().getAccessToken();
        boolean ret = AuthRequests.getInstance().deleteAccount(accessToken, AuthSender.getCurrentAccount());
        // A false return means the request was not sent, so the base view skips the wait overlay
        // and the timeout.
        if (!ret) {
            ToastManager.showToastRes(R.string.text_please_check_network_connection);
        }
        return ret;
    }
    
    @Override
    protected final void showVerifyError () {
        String alertString = ResourceUtil.getString(R.string.alert_cannot_verify_facebook);
        // The popup is inflated with the activity's inflater, and its confirm button closes it
        // through VerifyWarningClickListener.
        ViewGroup parent = (ViewGroup)getActivity().getLayoutInflater().inflate(R.layout.bt_warning_popup, null, true);
        PopupHelper helper = new PopupHelper(parent);
        ViewUtils.setTextById(parent, R.id.intro_text, alertString);
        ViewUtils.setClickListenerById(parent, R.id.confirm_btn, new VerifyWarningClickListener(this, helper));
        helper.show(this);
    }
    
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_register_fb_verification;
    }
    
    @Override
    public void onViewInit () {
    	super.onViewInit();
    	ViewUtils.setClickListenerById(this, R.id.verify_button, verifyClickListener);
    	ViewUtils.setTextById(this, R.id.user_name, userName);
    }
    
}
