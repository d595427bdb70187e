package com.zalsabex.ui.view.hive;

import android.text.TextUtils;

import com.ixtefen.android.talktalk.plugin.network.request.ZalsabexLoginJob;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

/**
 * Second step of loadHiveData, on the UI thread: keeps the session key of a successful login for
 * the channel fetch and shows the live-show row's loading state. A failed login leaves the key
 * empty, so the fetch asks for the public lists.
 */
final class HiveLoginResultHandler implements bolts.Continuation {

    final BTHiveView hive;
    final bolts.Capture loginResult;

    HiveLoginResultHandler(BTHiveView hive, bolts.Capture loginResult) {
        this.hive = hive;
        this.loginResult = loginResult;
    }

    @Override
    public final Object then(bolts.Task task) {
        ZalsabexLoginResponse response = (ZalsabexLoginResponse) task.getResult();
        if (response != null && response.ErrorCode != null
                && response.ErrorCode.intValue() == ZalsabexLoginJob.NONE_CODE
                && !TextUtils.isEmpty(response.SessionKey)) {
            loginResult.set(response.SessionKey);
        }
        if (hive.liveShowView != null) {
            hive.liveShowView.showLoading();
        }
        return null;
    }
}
