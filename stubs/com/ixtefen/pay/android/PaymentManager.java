package com.ixtefen.pay.android;

/*
 * Stand-in for the pay SDK's store purchase manager (a billing service, not rebuilt): it sets up the stand-in billing helper, which answers unavailable, and fails the purchase.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
import com.ixtefen.pay.android.inappbilling.BillingHelper;
import com.zalsabex.sdk.helper.BBLogger;

public final class PaymentManager {
    final PaymentContext paymentContext;
    final BillingHelper billingHelper = new BillingHelper();
    final BillingHelper.PurchaseFinishedListener purchaseListener;
    final BillingHelper.InventoryListener inventoryListener = null;
    private boolean billingAvailable = true;

    public PaymentManager(PaymentContext paymentContext) {
        this.paymentContext = paymentContext;
        this.purchaseListener = result -> failWithMessage(this, "Purchase failed: " + result);
    }

    public void startPayment(ProductOrder order) {
        billingHelper.startSetup(new SetupListener(this));
        if (!billingAvailable) {
            failWithMessage(this, "In-app billing unavailable");
        }
    }

    static void setBillingAvailable(PaymentManager manager, boolean available) {
        manager.billingAvailable = available;
    }

    static void failWithMessage(PaymentManager manager, String message) {
        BBLogger.d("payment-gp: %s", message);
        manager.paymentContext.fail(message);
    }
}
