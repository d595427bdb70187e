/*
 * Registration step view that inflates the verification layout, wires its verify button to
 * VerifyClickListener and can show a user name passed in at construction. canVerify asks
 * AccountVerifier whether the stored account user name and the session credential are verified,
 * and shows a network toast when they are not. showVerifyError shows an alert with the
 * not-verified message.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.account.AccountSession;
import com.veltenex.manager.alert.AlertManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.util.ResUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.verify.AccountVerifier;

public class BTRegistrationVerifyGarenaView extends BTRegistrationVerifyBaseView
{
    /**
     * Text for the user_name view, shown only when showUserName is true.
     */
    String userName;
    private boolean showUserName;
    private View.OnClickListener verifyClickListener = new VerifyClickListener(this);

    public BTRegistrationVerifyGarenaView(Context context, boolean showUserName, String userName) {
        super(context);
        this.showUserName = showUserName;
        this.userName = userName;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_register_garena_verification;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        ViewHelper.setOnClickListener(this, R.id.verify_button, verifyClickListener);
        if(showUserName)
            ViewHelper.setText(this, R.id.user_name, userName);
    }

    @Override
    protected final boolean canVerify()
    {
        // Reads the user name from AccountInfo, not from the userName field, so the constructor
        // value plays no part in the check.
        String userName = com.zalsabex.account.AccountInfo.getInstance().getUserName();
        AccountVerifier.getInstance();
        AccountSession.getInstance();
        boolean verified = AccountVerifier.isVerified(userName, AccountSession.getCredential());
        if(!verified)
        {
            ToastManager.getInstance().show(R.string.text_please_check_network_connection);
        }
        return verified;
    }

    @Override
    protected final void showVerifyError()
    {
        AlertManager.getInstance().showAlert(ResUtil.getString(R.string.alert_garena_account_not_verified));
    }
}
