package com.zalsabex.service;

import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.ServerConfigManager;
import com.ixtefen.android.gpns.logic.RebootReceiver;

public class BBGPNRebootService extends RebootReceiver
{
    // Only enabled for a logged-in user that the config allows in the current country
    @Override
    protected final boolean isEnabled()
    {
        boolean isEnabled = false;
        int userId = MyInfoManager.getInstance().getUserId2();
        if (userId != 0)
        {
            String countryCode = ServerConfigManager.getInstance().getCountry();
            isEnabled = AppUpdateConfig.getInstance().isGpnsEnabled(countryCode, userId);
        }
        return isEnabled;
    }
}
