package com.ixtefen.pay.android;

/*
 * Stand-in for the pay SDK's order (a billing service, not rebuilt): the product bought and the request code of its purchase.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
import com.ixtefen.pay.android.data.Product;

public final class ProductOrder {
    private final Product product;
    private final Integer requestCode;

    public ProductOrder(Product product, Integer requestCode) {
        this.product = product;
        this.requestCode = requestCode;
    }

    public Product getProduct() {
        return product;
    }

    public Integer getRequestCode() {
        return requestCode;
    }
}
