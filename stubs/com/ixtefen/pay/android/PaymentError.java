package com.ixtefen.pay.android;

/*
 * Stand-in for the pay SDK's payment errors (a billing service, not rebuilt): the ones its callers name, and the stand-in's own unpaid answer.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public enum PaymentError {
    PAYMENT_UNPAID(1, "Not paid: store billing is unavailable"),
    PAYMENT_USER_CANCELLED(2, "Payment cancelled"),
    PAYMENT_AIRPAY_INVALID_REQUEST(3, "Invalid pay app request"),
    PAYMENT_AIRPAY_ERROR_UNABLE_TO_LAUNCH(4, "Unable to launch the pay app");

    private final Integer code;
    private final String message;

    PaymentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
