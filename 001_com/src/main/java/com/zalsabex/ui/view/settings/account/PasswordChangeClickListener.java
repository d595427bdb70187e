/*
 * Handles the submit tap for a new password. It ignores rapid repeat taps, checks that both fields
 * match and pass PasswordManager's rule, then sends the hashed, encoded password with a fresh
 * request id through AuthRequests. When the send call returns true it shows a busy overlay and
 * schedules the owner's timeout task. ChangePasswordCallback later matches the reply against the
 * request id stored on the owner here.
 */
package com.zalsabex.ui.view.settings.account;

import android.text.TextUtils;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.PasswordManager;
import com.veltenex.data.DataHelper;
import com.veltenex.data.RequestId;
import com.veltenex.log.BytesFormatter;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.log.ResourceUtil;

final class PasswordChangeClickListener implements View.OnClickListener {

    final BTLinkPasswordView  owner;

    PasswordChangeClickListener (BTLinkPasswordView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick (View view) {
        // Taps within 3000 ms of the last accepted one are ignored; after a tap at 8000, one at
        // 10000 is dropped, while one at 11000 proceeds and resets the timestamp.
        if (TimeUtils.nowMillis() - owner.lastClickTime < 3000) {
            return;
        }
        owner.lastClickTime = TimeUtils.nowMillis();

        if (KeyboardUtils.isSoftInputActive() ) {
            KeyboardUtils.hideSoftInput(owner.newPasswordInput);
        }
        // If either input field is missing, the click ends with no message.
        if (owner.confirmPasswordInput == null || owner.newPasswordInput == null) {
            return;
        }
        String newPassword = owner.newPasswordInput.getText().toString();
        if (!newPassword.equals(owner.confirmPasswordInput.getText().toString())) {
            BaseConfirmBox box = new BaseConfirmBox(owner.getActivity(), ResourceUtil.getString(R.string.hud_error_password_not_match), R.string.bt_ok);
            box.showAtCenter(owner);
        }
        else if (!PasswordManager.isValidPassword(newPassword)){
            ToastManager.showToastRes(R.string.alert_error_password_length_short);
        }
        else {
            DataHelper.initialize();
            // The id is stored on the owner before sending so that the reply callback can compare
            // against it.
            owner.pendingRequest = DataHelper.createRequestId();
            PasswordManager _accountSettings = owner.accountSettings;
            RequestId _pendingRequest = owner.pendingRequest;
            boolean _nosuccess;
            if ((TextUtils.isEmpty(newPassword)) && (TextUtils.isEmpty(null))) {
                _nosuccess = false;
            } else {
                // no old password is sent, so it always stays empty
                byte[] m_oldPassword = new byte[0];
                byte[] m_newPassword = new byte[0];
                if (!TextUtils.isEmpty(newPassword)) {
                    String _pw = newPassword;
                    // The password is hashed and the hash encoded; the bytes of that encoded
                    // string are what the request carries.
                    m_newPassword = BytesFormatter.encode(BytesFormatter.hash(_pw).getBytes()).getBytes();
                }
                if (!TextUtils.isEmpty(null)) {
                    String _pw = null;
                    m_oldPassword = BytesFormatter.encode(BytesFormatter.hash(_pw).getBytes()).getBytes();
                }
                _nosuccess = AuthRequests.getInstance().changePassword(m_oldPassword, m_newPassword, _pendingRequest);
            }
            // A true return from changePassword counts as the request having gone out. False shows
            // a network error at once and schedules no timeout.
            if (_nosuccess) {
                owner._displayOp("", false);
                LoopScheduler.getInstance().schedule(owner.timeoutTask, TimeUtils.getRefreshInterval(owner.getActivity()));
            }
            else {
                ToastManager.showToastRes(R.string.hud_error_network);
            }
        }
    }
}
