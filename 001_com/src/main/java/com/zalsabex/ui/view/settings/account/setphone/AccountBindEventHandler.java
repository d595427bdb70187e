/*
 * Listens on the main thread for account bind results while the phone validation view is
 * registered. A successful mobile bind shows a toast and hides the busy overlay. It then stores
 * the new number in the user info and marks any stored mobile binding as bound. Finally it cancels
 * the pending no-response task and closes the linking activity.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.BindAction;
import com.veltenex.notify.bus.result.AccountBindResult;

final class AccountBindEventHandler extends MainThreadListener {
    final BTPhoneValidateView owner;

    AccountBindEventHandler(BTPhoneValidateView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent evt) {
        // Other event types, and results for other providers or actions, are ignored; the
        // no-response timeout stays armed for them.
        if(!(evt instanceof AccountBindResult)) return;
        AccountBindResult mpResult = (AccountBindResult)evt;
        if (mpResult.provider.equals("mobile") && mpResult.action == BindAction.BIND) {
            ToastManager.showToastRes(R.string.hud_change_mobile_success);
            owner._hideOp();

            MyInfoManager.getInstance().setAccount2(owner.phoneNumber);
            MyInfoManager.getInstance().saveMyInfo();
            BBMyAccountBindingInfo bbMyAccountBindingInfo = AccountBindingManager.getInstance().loadBinding("mobile");
            // If no mobile binding is stored, only the user info is updated.
            if (bbMyAccountBindingInfo != null) {
                bbMyAccountBindingInfo.setBindStatus(1);
                AccountBindingManager.getInstance().saveBinding(bbMyAccountBindingInfo);

            }
            // Cancelling here stops ServerNoResponseTask from showing its toast after a success.
            owner.resendRunnable.cancelRunnable();
            ((BTLinkPhoneNumberActivity) owner.getActivity()).close();
            Logger.d("onAccountBindResponse : success with bind status " + mpResult.mRequestId.getValue());
        }
    }
}
