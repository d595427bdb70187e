package com.ixtefen.pay.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import com.ixtefen.pay.android.data.PaymentRequestBuilder;
import com.ixtefen.pay.android.data.PaymentStatus;
import com.ixtefen.pay.android.data.Product;
import com.ixtefen.pay.android.data.ProductGroup;
import com.ixtefen.pay.android.data.Transaction;
import com.ixtefen.pay.android.network.ResponseParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The top-up purchase stays unpaid: the store billing is a stand-in that takes no money. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentSessionTest {

    @Test
    public void purchaseComesBackUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Object[] got = new Object[2];
        PaymentSession.startPayment(activity, new PaymentRequestBuilder().setUserId("7").setToken("t").build(),
                new PaymentResultListener() {
                    @Override
                    public void onPaymentResult(PaymentStatus status, Transaction transaction) {
                        got[0] = status;
                        got[1] = transaction;
                    }
                }, new Product("p1", "$0.99", 100, 0), 1005);
        assertEquals(PaymentStatus.UNPAID, got[0]);
        assertNull(got[1]);
    }

    @Test
    public void productListIsRead() {
        List<ProductGroup> groups = ResponseParser.parse(
                "{\"groups\":[{\"products\":[{\"item_id\":\"p1\",\"price\":\"$0.99\",\"amount\":100,\"bonus\":10}]}]}");
        assertEquals(1, groups.size());
        assertEquals(100, groups.get(0).getProducts().get(0).getAmount());
        assertEquals(true, groups.get(0).getProducts().get(0).hasPromotion());
        assertNull(ResponseParser.parse("not json"));
    }
}
