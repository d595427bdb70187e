package com.zalsabex.ui.view.settings.account.setphone;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import com.veltenex.log.PhoneUtils;

/**
 * Looks up the entered number (with and without the area code) in the chosen region.
 * SetPhoneValidateCallback reads the result as a JSONObject.
 */
final class PhoneLookupCallable implements Callable {
    final RequestCodeClickListener parent;
    final String fullPhone;
    final String phone;

    PhoneLookupCallable(RequestCodeClickListener parent, String fullPhone, String phone) {
        this.parent = parent;
        this.fullPhone = fullPhone;
        this.phone = phone;
    }

    @Override
    public final Object call() throws Exception {
        List<String> numbers = Arrays.asList(fullPhone, phone);
        JSONObject result = PhoneUtils.findValidNumber(numbers, parent.owner.regionCode);
        if (result == null) {
            result = PhoneUtils.validateNumbers(numbers, parent.owner.regionCode);
        }
        return result;
    }
}
