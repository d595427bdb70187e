package com.ixtefen.pay.android.data;

import java.io.Serializable;

/**
 * A purchase the payment SDK completed: the payment channel it went through and its transaction
 * id, which the server verifies before crediting silver.
 */
public final class Transaction implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Integer channelId;
    private final String transactionId;

    public Transaction(Integer channelId, String transactionId) {
        this.channelId = channelId;
        this.transactionId = transactionId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
