/*
 * Password setting screen driven by the flags of BTLinkPasswordActivity. onViewInit binds the two
 * inputs and the OK button and adapts the tip text and the home action. onShowView registers the
 * "on_password_change" bus listener and wires the OK button, and onHideView unregisters that
 * listener. The package-private fields are shared with the click and change callbacks, and
 * finishActivity sends a forced first-time setup on to the next screen.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.zalsabex.R;
import com.zalsabex.features.PasswordManager;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.data.RequestId;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.SearchTimeoutTask;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.widget.BTextView;

final class BTLinkPasswordView extends BBBaseCloseActionView {

    /**
     * Owning activity; its flags are read here, so they must be set before this view is built.
     */
    final BTLinkPasswordActivity activity;

    long lastClickTime = 0;
    RequestId pendingRequest;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    private Button okButton;
    /**
     * Progress timeout, cancelled by dismissProgress and set to null in onDestroy.
     */
    SearchTimeoutTask timeoutTask = new SearchTimeoutTask(this);

    PasswordManager accountSettings = PasswordManager.getInstance();
    private MainThreadListener passwordChangeListener = new ChangePasswordCallback(
            this);

    public BTLinkPasswordView(BTLinkPasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final int _getContentViewId() {
        return R.layout.bb_pw_change_layout;
    }

    @Override
    public final void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtil.getString(R.string.label_zalsabex_password));
        final BTextView tipTv = (BTextView) findViewById(R.id.tv_set_password_tip);
        if (activity.trustDeviceTip) {
            tipTv.setText(ResourceUtil.getString(R.string.label_trust_device_set_new_password));
        }
        // In forced mode the home action is null and the button is hidden, so this exit goes away
        // along with the back key.
        m_actionBar
            .setHomeAction(activity.forceSetPassword ? null : new HomeActionClickListener(this));
        if (activity.forceSetPassword) {
            m_actionBar.hideHomeButton();
        }
        okButton = (Button) this.findViewById(R.id.user_password_ok_btn);
        newPasswordInput = (EditText) this.findViewById(R.id.user_password_setting);
        confirmPasswordInput = (EditText) this.findViewById(R.id.user_password_confirm);
        okButton.setText(ResourceUtil.getString(R.string.bt_ok));
    }

    @Override
    public final void onShowView() {
        super.onShowView();
        register("on_password_change", passwordChangeListener,
                BusType.NETWORK_BUS);
        // Re-enabled on each show because dismissProgress cancels it.
        timeoutTask.enableRunnable();
        okButton.setOnClickListener(new PasswordChangeClickListener(this));
    }

    @Override
    public final void onHideView() {
        super.onHideView();
        unregister("on_password_change", passwordChangeListener,
                BusType.NETWORK_BUS);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Must run before timeoutTask is cleared, because dismissProgress dereferences it; after
        // onDestroy, dismissProgress can no longer be called.
        dismissProgress();
        timeoutTask = null;
        confirmPasswordInput = null;
        newPasswordInput = null;
        okButton = null;
    }

    final void dismissProgress() {
        timeoutTask.cancelRunnable();
        this._hideOp();
    }
    
    @Override
    public final void finishActivity() {
        super.finishActivity();
        // Only after a forced setup: users who cannot share contacts go to contact import, and the
        // rest go to the home menu.
        if (activity.forceSetPassword) {
            if(!PrivacySettings.getInstance().canShareContact()) {
                BTRegistrationImportContactActivity.start(getActivity(), true);
            } else {
                this.startActivity(BTHomeMenuActivity.class);
            }
        }
    }
}
