package com.ixtefen.pay.android.network;

import com.ixtefen.pay.android.data.Product;
import com.ixtefen.pay.android.data.ProductGroup;
import com.zalsabex.sdk.helper.BBLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the pay server's product list: {"groups":[{"products":[{"item_id","price","amount",
 * "bonus"}]}]}. Anything that is not such JSON gives null.
 */
public final class ResponseParser {

    private ResponseParser() {
    }

    public static List<ProductGroup> parse(String response) {
        try {
            JSONArray groups = new JSONObject(response).getJSONArray("groups");
            List<ProductGroup> result = new ArrayList<>();
            for (int i = 0; i < groups.length(); i++) {
                JSONArray items = groups.getJSONObject(i).getJSONArray("products");
                List<Product> products = new ArrayList<>();
                for (int j = 0; j < items.length(); j++) {
                    JSONObject item = items.getJSONObject(j);
                    products.add(new Product(item.getString("item_id"), item.getString("price"),
                            item.getInt("amount"), item.optInt("bonus", 0)));
                }
                result.add(new ProductGroup(products));
            }
            return result;
        } catch (JSONException e) {
            BBLogger.e(e);
            return null;
        }
    }
}
