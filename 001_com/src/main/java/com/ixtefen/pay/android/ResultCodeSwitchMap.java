/*
 * Maps each Result.ResultCode ordinal to a case number for switches over result codes: SUCCESS to
 * 1, CANCEL to 2 and ERROR to 3.
 */
package com.ixtefen.pay.android;

import com.zalsabex.sdk.data.Result;

// Switch indices for Result.ResultCode values
final class ResultCodeSwitchMap {
    /**
     * The array is sized to the enum's constant count, and any ordinal left unset stays 0.
     */
    static final int[] $SwitchMap$com$zalsabex$sdk$data$Result$ResultCode = new int[Result.ResultCode.values().length];

    static {
        // Catching NoSuchFieldError leaves the slot at 0 if a constant is absent at runtime.
        try {
            $SwitchMap$com$zalsabex$sdk$data$Result$ResultCode[Result.ResultCode.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zalsabex$sdk$data$Result$ResultCode[Result.ResultCode.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zalsabex$sdk$data$Result$ResultCode[Result.ResultCode.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
