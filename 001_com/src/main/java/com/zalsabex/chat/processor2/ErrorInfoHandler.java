package com.zalsabex.chat.processor2;

import Auth.S2C.ErrorInfo;

import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.login.FakeLoginManager;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.Logger;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.net.TcpClient;
import com.veltenex.protocol.AsyncResponseHandler;

import java.util.Set;

public final class ErrorInfoHandler extends AsyncResponseHandler
{
    /**
     * Filled once in the static block and only read afterward.
     */
    private static Set<Integer> handledErrorCodes;

    static
    {
        ErrorInfoHandler.handledErrorCodes = new ErrorCodeSet();
        ErrorInfoHandler.handledErrorCodes.add(5);
        ErrorInfoHandler.handledErrorCodes.add(8);
        ErrorInfoHandler.handledErrorCodes.add(2);
        ErrorInfoHandler.handledErrorCodes.add(12);
        ErrorInfoHandler.handledErrorCodes.add(21);
    }

    @Override
    public final int getCommand() {
        return 32;
    }

    @Override
    public final void processResponse(final byte[] array, final int n, final int n2) throws Exception {
        // The third argument is the byte count parsed from offset 0.
        final ErrorInfo errorInfo = MediaProtocol.parser.parseFrom(array, 0, n2, ErrorInfo.class);
        Logger.info("Zalsabex Error info:%d", errorInfo.Type);
        final Integer type = errorInfo.Type;
        // When the error names a request, that id is reported as a hex string through the
        // inherited reportError before any code-specific handling.
        if (errorInfo.RequestId != null) {
            this.reportError(new RequestId(errorInfo.RequestId.toByteArray()).toHexString());
        }
        if (ErrorInfoHandler.handledErrorCodes.contains(type)) {
            FakeLoginManager.getInstance().cancelPendingLogin();
            // An active app is logged out before the popup; 5, 8 and 12 share the other-device
            // message, 2 asks for a newer version and 21 reports a banned user.
            if (AppStateManager.getInstance().isActive()) {
                Logger.info("Failed to login,so need logout ");
                LogoutManager.getInstance().logout2();
                switch (type) {
                    case 5: {
                        LogoutPopupManager.getInstance().showLoginErrorOtherDevice();
                        break;
                    }
                    case 8: {
                        LogoutPopupManager.getInstance().showLoginErrorOtherDevice();
                        break;
                    }
                    case 12: {
                        LogoutPopupManager.getInstance().showLoginErrorOtherDevice();
                        break;
                    }
                    case 2: {
                    	LogoutPopupManager.getInstance().showErrorPopup(R.string.alert_new_zalsabex_version);
                        break;
                    }
                    case 21: {
                        LogoutPopupManager.getInstance().showErrorPopup(R.string.hud_login_error_banned_user);
                        break;
                    }
                }
            }
            else {
                // While inactive there is no logout and 5 and 12 show nothing; 8 shows its popup
                // only if a stored profile exists and reports itself valid.
                switch (type) {
                    case 8: {
                        final BBMyInfo myInfo = LocalPrefs.getMyInfo();
                        if (myInfo != null && myInfo.isValid()) {
                            LogoutPopupManager.getInstance().showErrorPopup(R.string.hud_login_error_other_device);
                            break;
                        }
                        break;
                    }
                    case 2: {
                    	LogoutPopupManager.getInstance().showErrorPopup(R.string.alert_new_zalsabex_version);
                        break;
                    }
                    case 21: {
                        LogoutPopupManager.getInstance().showErrorPopup(R.string.hud_login_error_banned_user);
                        break;
                    }
                }
            }
        }
        // Type 10 with a non-blank Reason goes only to its own handler; a blank Reason falls to
        // the chain below and ends in the default handler.
        if (type == 10 && !DisplayFormat.isBlank(errorInfo.Reason)) {
            ChatManagerHolder.getInstance().getErrorHandler10().handle(errorInfo);
        }
        else {
            if (type == 14 && !TextUtils.isEmpty(errorInfo.Reason)) {
                ChatManagerHolder.getInstance().getErrorHandler14().handle(errorInfo);
            }
            // 14 and 81 are not exclusive with the branch below: after their own handler they also
            // reach the default handler, since only 64 skips it.
            if (type == 81) {
                ChatManagerHolder.getInstance().getErrorHandler81().handle(errorInfo);
            }
            // Following the log text, 64 resets and reopens the connection instead of reporting
            // the code.
            if (type == 64) {
                Logger.info("Not login but send out command - attempt to re-connect");
                TcpClient.getInstance().resetConnection();
                TcpClient.getInstance().connect();
            }
            else {
                ChatManagerHolder.getInstance().getDefaultErrorHandler().handle(type);
            }
        }
    }
}
