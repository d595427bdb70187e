package com.zalsabex.sdk.networking;

import com.zalsabex.sdk.helper.BBLogger;
import com.zalsabex.sdk.helper.StringUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Blocking HTTP calls that answer JSON. GET sends the params as the query string, POST as a form
 * body. A failed call or a body that is not a JSON object gives null.
 */
public final class SimpleNetworkClient {
    private static final SimpleNetworkClient instance = new SimpleNetworkClient();

    private SimpleNetworkClient() {
    }

    public static SimpleNetworkClient getInstance() {
        return instance;
    }

    public JSONObject makeGetRequest(String url, Map<String, String> params) {
        try {
            String query = toQuery(params);
            String full = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
            return request(full, "GET", null);
        } catch (Exception e) {
            BBLogger.e(e);
            return null;
        }
    }

    public JSONObject makePostRequest(String url, Map<String, String> params) {
        try {
            return request(url, "POST", toQuery(params));
        } catch (Exception e) {
            BBLogger.e(e);
            return null;
        }
    }

    private static String toQuery(Map<String, String> params) throws Exception {
        List<HttpParam> list = new ArrayList<HttpParam>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                list.add(new HttpParam(entry.getKey(), entry.getValue()));
            }
        }
        return StringUtils.httpParamsToString(list);
    }

    private static JSONObject request(String url, String method, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return new JSONObject(buffer.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
