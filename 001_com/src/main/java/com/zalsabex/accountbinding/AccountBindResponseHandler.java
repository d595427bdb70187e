/*
 * Handles the server's reply to an account-bind request. It parses a BindResponse and, if a local
 * binding exists for the returned provider, marks that binding as bound (status 1). For the
 * "mobile" provider it also moves the current account's device id and device-id count under the
 * new mobile account name. It then posts an account_bind_result event with code 0 and
 * BindAction.BIND, whether or not a local binding was found.
 */
package com.zalsabex.accountbinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import AccountBinding.BindResponse;
import AccountBinding.BoundAccount;

import com.zalsabex.features.AccountBindingManager;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.result.AccountBindResult;
import com.veltenex.notify.bus.result.BindAction;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

public final class AccountBindResponseHandler extends ResponseHandler{

	@Override
	protected final void handleResponse(byte[] msg, int length) throws IOException {		
		Logger.logDebug("receive account bind response");
		
		// Only the first length bytes of msg are parsed.
		BindResponse response = MediaProtocol.parser.parseFrom(msg, 0, length, BindResponse.class);
		
		final BoundAccount binded = response.account;
		final String provider = binded.provider;
		BBMyAccountBindingInfo myAccount = AccountBindingManager.getInstance().loadBinding(provider);
		// With no stored binding for this provider, nothing is saved locally, but the success log
		// and result event below still run.
		if (myAccount != null) {
			// Status 1 is the value BoundedAccountsTask also treats as bound.
			myAccount.setBindStatus(1);
			AccountBindingManager.getInstance().saveBinding(myAccount);
			
			if ("mobile".equals(myAccount.getProvider())) {
				// move the device id of the current account to the new mobile account
				String account = MyInfoManager.getInstance().getAccount2();
				// The old account's device id must be read before removeDeviceId clears it, or the
				// value copied to the mobile account would be lost.
				String gestDeviceId = LocalPrefs.getDeviceId(account);
				LocalPrefs.setDeviceId(myAccount.getAccountName(), gestDeviceId);
				LocalPrefs.removeDeviceId(account);
				
				// The count is written straight into the "myinfo" preferences under
				// "deviceid_count_" plus the mobile account name. commit() writes synchronously
				// before the event is posted.
				int gestDeviceIdCount = LocalPrefs.getDeviceIdCount(account);
				String countKey = "deviceid_count_" + myAccount.getAccountName();
				SharedPreferences setting = AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE);
				Editor e = setting.edit();
				e.putInt(countKey, gestDeviceIdCount).commit();
			} 
		}
		
		Logger.log("account bind success %s %s", binded.account, binded.provider);
		
		RequestId requestId =  null;
		// request_id is optional in the reply. When it is absent, the result carries a null
		// RequestId.
		if (response.request_id != null) {
			requestId = new RequestId(response.request_id.toByteArray());
		}
		AccountBindResult result = new AccountBindResult(requestId, 0, BindAction.BIND, provider);
    	
    	EventBus2.post("account_bind_result", result, 
    			BusType.NETWORK_BUS);
	}

	@Override
	public final int getCommand() {
		// Normal replies and error replies share command 64.
		return 64;
	}

	@Override
	public final int getErrorCommand() {
		return 64;
	}

	@Override
	protected final void onTimeoutMessage(String requestId) {
		// A timeout only logs; no account_bind_result event is posted.
		Logger.log("account bind failed request_id = %s", requestId);
	}

}
