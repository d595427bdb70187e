/*
 * Background work for the login-problem check: it passes both phone inputs with the step's
 * countryIso to PhoneUtils.findValidNumber and, when that returns null, to
 * PhoneUtils.validateNumbers, and returns the resulting JSON.
 */
package com.zalsabex.ui.view.boarding;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import com.veltenex.log.PhoneUtils;

final class LoginProblemTask implements Callable {
    final LoginProblemClickListener parent;
    final String countryCode;
    final String phoneNumber;

    LoginProblemTask(LoginProblemClickListener loginProblemClickListener, String str, String str2) {
        this.parent = loginProblemClickListener;
        this.countryCode = str;
        this.phoneNumber = str2;
    }

    @Override
    public final Object call() throws Exception {
        List asList = Arrays.asList(new String[]{this.countryCode, this.phoneNumber});
        JSONObject findValidNumber = PhoneUtils.findValidNumber(asList, this.parent.stepView.countryIso);
        // The fallback runs only on a null result; LoginProblemResponseHandler reads isValid, e164
        // and itn from whichever object comes back.
        if (findValidNumber == null) {
            findValidNumber = PhoneUtils.validateNumbers(asList, this.parent.stepView.countryIso);
        }
        return findValidNumber;
    }
}
