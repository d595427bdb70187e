package com.veltenex.log;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import com.veltenex.app.SignatureVerifier;
import com.veltenex.manager.file.DownloadManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import java.io.IOException;

public final class PhoneUtils {
    /**
     * Check of phone numbers for valid formatting based on the specified country.
     * @param phone Number String to be tested
     * @param country Country code in String for applied checking.
     * @return boolean evaluation if valid.
     */
    private static boolean isValidPhone(String phone, String country) {
        if (SignatureVerifier.debugMode)
            return true;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber temp = null;
        try {
            temp = phoneUtil.parse(phone, country);
        } catch (NumberParseException exc) {
            Logger.logException(exc);
        }
        return temp != null && phoneUtil.isValidNumber(temp);
    }

    /**
     * Transform the number into E164 format without the leading plus
     * @param phone Number to be formatted
     * @param country Country code to be applied for transformation
     * @return String containing the formatted number, or empty if it can't be parsed.
     */
    private static String toE164(String phone, String country) {
        if (SignatureVerifier.debugMode)
            return phone;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            phone = phoneUtil.format(phoneUtil.parse(phone, country), PhoneNumberUtil.PhoneNumberFormat.E164).replace("+", "");
        } catch (NumberParseException exc) {
            Logger.logException(exc);
            phone = "";
        }
        return phone;
    }

    /**
     * Transform the number into international format
     * @return Number with international format
     */
    private static String toInternational(String phone, String country) {
        if (SignatureVerifier.debugMode)
            return "+" + phone;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            phone = phoneUtil.format(phoneUtil.parse(phone, country), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException exc) {
            Logger.logException(exc);
            phone = "";
        }
        return phone;
    }

    public static JSONObject findValidNumber(List<String> numbers, String country) {
        for (String number : numbers) {
            if (isValidPhone(number, country)) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("e164", toE164(number, country));
                    jsonObject.put("itn", toInternational(number, country));
                    jsonObject.put("isValid", true);
                    return jsonObject;
                } catch (JSONException exc) {
                    Logger.logException(exc);
                }
            }
        }
        return null;
    }

    /**
     * Validates the numbers with the remote validation service.
     * @return the service's JSON answer, or null if the request was not successful.
     */
    public static JSONObject validateNumbers(List<String> numbers, String country) throws JSONException, IOException {
        OkHttpClient client = DownloadManager.getInstance().getHttpClient();
        HttpUrl url = new HttpUrl.Builder().scheme("http").host("phone-validation.example").addEncodedPathSegments("service/validate").addQueryParameter("src", "chatapp")
                .addQueryParameter("num", TextUtils.join(",", numbers)).addQueryParameter("country", country).build();
        Response response = client.newCall(new Request.Builder().url(url).get().build()).execute();
        JSONObject result = null;
        if (response.isSuccessful()) {
            result = new JSONObject(response.body().string());
        } else {
            response.close();
        }

        return result;
    }
}
