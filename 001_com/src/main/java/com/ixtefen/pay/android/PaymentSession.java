package com.ixtefen.pay.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixtefen.pay.android.data.PaymentRequest;
import com.ixtefen.pay.android.data.PaymentStatus;
import com.ixtefen.pay.android.data.Product;
import com.ixtefen.pay.android.data.ProductGroup;
import com.ixtefen.pay.android.data.Transaction;
import com.ixtefen.pay.android.network.ResponseParser;
import com.zalsabex.sdk.helper.BBLogger;
import com.zalsabex.sdk.networking.SimpleNetworkClient;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pay SDK's entry points: the products on offer, a purchase, and the purchase's outcome.
 * Store billing is a stand-in here that never takes money, so every purchase ends UNPAID.
 */
public final class PaymentSession {

    /** The product list of the pay server. */
    static final String PRODUCTS_URL = "https://pay.example/v1/products";
    /** The product list asked for: PRODUCTS_URL, or the test host's under the test-server setting. */
    public static String productsUrl = PRODUCTS_URL;
    /** Extras of the pay flow's result intent. */
    public static final String EXTRA_STATUS = "payment_status";
    public static final String EXTRA_TRANSACTION = "transaction";

    static PaymentListener paymentListener;
    static PaymentState paymentState;

    /** Told each finished step of a flow, once (ResultDispatcher). */
    final List<StepListener> listeners = new ArrayList<>();

    private static List<ProductGroup> productGroups;
    private static PaymentResultListener resultListener;

    private PaymentSession() {
    }

    /**
     * Asks the pay server which products the user can buy; runs on the caller's (background)
     * thread. Null when the server can't be reached or answers something else.
     */
    public static List<ProductGroup> loadProductGroups(PaymentRequest request, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", request.appId);
        params.put("user_id", request.userId);
        params.put("token", request.token);
        params.put("server_id", String.valueOf(request.serverId));
        params.put("role_id", String.valueOf(request.roleId));
        params.put("platform", String.valueOf(request.platform));
        params.put("currency_name", request.currencyName);
        JSONObject reply = SimpleNetworkClient.getInstance().makeGetRequest(productsUrl, params);
        productGroups = null;
        if (reply != null) {
            handleResponse(reply.toString());
        }
        return productGroups;
    }

    /**
     * Whether the pay server has a sale on for the user of the request: the store's billing is not
     * there (stand-in), so there is none.
     */
    public static boolean isSaleAvailable(com.ixtefen.pay.android.request.PaymentRequest request, Context context) throws IOException {
        return false;
    }

    /** Keeps the product groups of a pay server reply. */
    static void handleResponse(String response) {
        productGroups = ResponseParser.parse(response);
    }

    /**
     * Buys the product for the user of the request; the listener hears the outcome. The store's
     * billing is not there (stand-in), so the purchase comes back unpaid at once.
     */
    public static void startPayment(Activity activity, PaymentRequest request, PaymentResultListener listener,
            Product product, int requestCode) {
        resultListener = listener;
        BBLogger.d("payment of %s for user %s: store billing unavailable, unpaid", product.getItemId(), request.userId);
        Intent unpaid = new Intent();
        unpaid.putExtra(EXTRA_STATUS, PaymentStatus.UNPAID.name());
        handleActivityResult(unpaid);
    }

    /** The pay flow's result: its status and transaction go to the listener of startPayment. */
    public static void handleActivityResult(Intent data) {
        PaymentResultListener listener = resultListener;
        resultListener = null;
        if (listener == null) {
            return;
        }
        String status = data == null ? null : data.getStringExtra(EXTRA_STATUS);
        Transaction transaction = data == null ? null : (Transaction) data.getSerializableExtra(EXTRA_TRANSACTION);
        listener.onPaymentResult(PaymentStatus.PROCESSED.name().equals(status) ? PaymentStatus.PROCESSED : PaymentStatus.UNPAID, transaction);
    }
}
