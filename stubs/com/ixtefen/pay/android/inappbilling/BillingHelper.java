package com.ixtefen.pay.android.inappbilling;

/*
 * Stand-in for the pay SDK's in-app billing helper (a billing service, not rebuilt): there is no store: setup answers billing unavailable (3) and a purchase fails with it.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
import android.app.Activity;

import java.util.List;

public final class BillingHelper {
    /** The store's answer when it has no billing. */
    static final int BILLING_UNAVAILABLE = 3;

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result);
    }

    public interface InventoryListener {
    }

    public void startSetup(SetupFinishedListener listener) {
        listener.onSetupFinished(new BillingResult(BILLING_UNAVAILABLE));
    }

    public void prepare() {
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener, String payload) {
        listener.onPurchaseFinished(new BillingResult(BILLING_UNAVAILABLE));
    }

    public void queryInventory(boolean details, List<String> skus, InventoryListener listener) {
    }
}
