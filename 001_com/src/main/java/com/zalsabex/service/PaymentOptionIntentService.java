/*
 * Checks, on the IntentService worker thread, whether a sale is available for the cached login
 * session, and posts the answer as a string event on EventBus2. If there is no cached session or
 * its token is empty, nothing is posted, so listeners receive no event at all.
 */
package com.zalsabex.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.liveshow.login.LoginSessionCache;
import com.zalsabex.sdk.GGLoginSession;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;
import com.ixtefen.pay.android.PaymentSession;
import com.ixtefen.pay.android.request.PaymentRequestBuilder;

import java.io.IOException;
import java.util.Locale;

public class PaymentOptionIntentService extends IntentService
{

    public PaymentOptionIntentService()
    {
        super("PaymentOptionIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        boolean flag = false;
        PaymentRequestBuilder builder = new PaymentRequestBuilder();
        ZalsabexLoginResponse loginsession = LoginSessionCache.getCached();
        if(loginsession != null && !TextUtils.isEmpty(loginsession.Token))
        {
            // The user id comes from AppConfig.counter, formatted with Locale.ENGLISH so the
            // digits stay ASCII whatever the device locale. The request also carries the session
            // token and the profile description string.
            builder.setChannel("10088").setUserId(String.format(Locale.ENGLISH, "%d", new Object[] {
                Integer.valueOf(AppConfig.counter)
            })).setToken(loginsession.Token).setType(Integer.valueOf(0)).setStatus(Integer.valueOf(0)).setProvider(Integer.valueOf(GGLoginSession.SessionProvider.ZALSABEX.getValue())).setDescription(getString(R.string.bt_talktalk_profile_silver));
            try {
                flag = PaymentSession.isSaleAvailable(builder.build(), getApplication());
            }
            catch(IOException ioexception1)
            {
                Logger.error(ioexception1);
            }
            // An IOException above leaves flag false, so a failed check is reported as
            // "msdk_sale_unavailable".
            String s = flag ? "msdk_sale_available" : "msdk_sale_unavailable";
            EventBus2.post(s);
        }
        else
        {
            Logger.error("no login session found");
        }
    }
}
