/*
 * Background validation for the continue action: it tries PhoneUtils.findValidNumber on both phone
 * inputs with the step's countryIso and falls back to validateNumbers when that returns null.
 * VerifyResponseHandler reads isValid, e164 and itn from the JSON this returns.
 */
package com.zalsabex.ui.view.boarding;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import com.veltenex.log.PhoneUtils;

final class VerifyTask implements Callable {
    final VerifyClickListener parent;
    final String countryCode;
    final String phoneNumber;

    VerifyTask(VerifyClickListener verifyClickListener, String str, String str2) {
        this.parent = verifyClickListener;
        this.countryCode = str;
        this.phoneNumber = str2;
    }

    @Override
    public final Object call() throws Exception {
        List asList = Arrays.asList(new String[]{this.countryCode, this.phoneNumber});
        JSONObject findValidNumber = PhoneUtils.findValidNumber(asList, this.parent.stepView.countryIso);
        if (findValidNumber == null) {
            findValidNumber = PhoneUtils.validateNumbers(asList, this.parent.stepView.countryIso);
        }
        return findValidNumber;
    }
}
