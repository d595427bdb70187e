package com.ixtefen.pay.android.data;

import java.io.Serializable;

/**
 * One top-up option: the store item id, its display price, the silver it buys and any bonus
 * silver on promotion.
 */
public final class Product implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String itemId;
    private final String price;
    private final int amount;
    private final int bonusAmount;

    public Product(String itemId, String price, int amount, int bonusAmount) {
        this.itemId = itemId;
        this.price = price;
        this.amount = amount;
        this.bonusAmount = bonusAmount;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }

    public int getBonusAmount() {
        return bonusAmount;
    }

    /** A product is on promotion when it gives bonus silver. */
    public boolean hasPromotion() {
        return bonusAmount > 0;
    }
}
