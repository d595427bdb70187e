package com.ixtefen.pay.android.data;

import java.util.List;

/**
 * Top-up options offered together, e.g. those of one payment channel.
 */
public final class ProductGroup {
    private final List<Product> products;

    public ProductGroup(List<Product> products) {
        this.products = products;
    }

    public List<Product> getProducts() {
        return products;
    }
}
