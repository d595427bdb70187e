package com.ixtefen.pay.android.a;

import java.io.Serializable;

public final class PaymentInfo implements Serializable {

    /**
     * Fixed serial version; changing it stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Get the token of the PaymentInfo.
     *
     * @return A Token
     */
    public final String getToken() {
        return token;
    }

    /**
     * Set the token of the PaymentInfo.
     */
    public final void setToken(String token) {
        this.token = token;
    }

    private String token;
    /**
     * Boxed so it stays null until setAmount is called.
     */
    private Float amount;

    public final void setAmount(Float amount) {
        this.amount = amount;
    }

}
